/*
 * Response type, extending BaseServerResponseServer, that carries a list of stop times and an
 * optional list of current-tour start times.
 */
package kt.belrenix.server.model.response.tourStopSeatsResponse

import kt.belrenix.server.model.response.BaseServerResponseServer
import kt.belrenix.server.model.response.tourStopSeatsResponse.model.CurrentTourStartTimeServer
import kt.belrenix.server.model.response.tourStopSeatsResponse.model.StopTimeServer

/**
 * stop_times defaults to an empty list and is never null, while current_tour stays null when not
 * supplied.
 */
data class TourStopSeatsResponseServer(val stop_times: List<StopTimeServer> = listOf(),
                                       val current_tour: List<CurrentTourStartTimeServer>? = null)
    : BaseServerResponseServer()
