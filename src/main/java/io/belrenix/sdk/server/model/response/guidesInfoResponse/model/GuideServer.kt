/*
 * Describes one guide.
 */
package io.belrenix.sdk.server.model.response.guidesInfoResponse.model

import io.belrenix.sdk.server.model.response.detailsResponse.model.CoordsServer

/**
 * id and walk_id are required non-null Ints; the other properties are nullable vars, so they can
 * be changed after construction.
 */
data class GuideServer(val id: Int,
                       var name: String?,
                       var coords: CoordsServer?,
                       var email: String?,
                       var picture: String?,
                       var description: String?,
                       var walk_id: Int)
