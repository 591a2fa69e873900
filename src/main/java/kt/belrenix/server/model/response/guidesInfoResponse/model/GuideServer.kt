/*
 * Holds one guide; every constructor argument must be passed, since none has a default, and all
 * but id can be reassigned.
 */
package kt.belrenix.server.model.response.guidesInfoResponse.model

import kt.belrenix.server.model.response.detailsResponse.model.CoordsServer

data class GuideServer(
    val id: Int,
    var name: String?,
    var coords: CoordsServer?,
    var email: String?,
    var picture: String?,
    var description: String?,
    var walk_id: Int
)
