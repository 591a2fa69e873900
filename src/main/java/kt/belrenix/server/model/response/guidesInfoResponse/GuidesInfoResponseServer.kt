/*
 * Wraps a list of guides in the shared base response; if no list is passed, it starts empty.
 */
package kt.belrenix.server.model.response.guidesInfoResponse

import kt.belrenix.server.model.response.BaseServerResponseServer
import kt.belrenix.server.model.response.guidesInfoResponse.model.GuideServer

data class GuidesInfoResponseServer(
    val guides: List<GuideServer> = emptyList()
) : BaseServerResponseServer()
