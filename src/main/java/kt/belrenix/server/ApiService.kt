package kt.belrenix.server

import io.reactivex.Single
import kt.belrenix.server.model.bodyRequest.GuidesInfoBodyRequest
import kt.belrenix.server.model.bodyRequest.TourStopJoinBodyRequest
import kt.belrenix.server.model.bodyRequest.TourStopSeatsBodyRequest
import kt.belrenix.server.model.response.BaseServerResponseServer
import kt.belrenix.server.model.response.guidesInfoResponse.GuidesInfoResponseServer
import kt.belrenix.server.model.response.tourStopSeatsResponse.TourStopSeatsResponseServer
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The calls of the tour server that the older client makes; relative paths resolve against the
 * base URL. Guides are asked for by tour alone (the newer all_guides_gps_position also names the
 * operator).
 */
interface ApiService {
    @POST("guides_gps_position")
    fun guidesInfo(@Body body: GuidesInfoBodyRequest): Single<GuidesInfoResponseServer>

    /** The start times of a walk at one of its stops, their free seats, and the walk this installation has joined. */
    @POST("tour_stop_seats")
    fun tourStopSeats(@Body body: TourStopSeatsBodyRequest): Single<TourStopSeatsResponseServer>

    @POST("tour_stop_join")
    fun tourStopJoin(@Body body: TourStopJoinBodyRequest): Single<BaseServerResponseServer>
}
