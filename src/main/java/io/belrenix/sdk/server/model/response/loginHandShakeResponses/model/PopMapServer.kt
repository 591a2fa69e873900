/*
 * Holds one pop map from the server, linking its locations, language packages, home and tour
 * documents.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

/**
 * List fields default to empty but are nullable, so callers must handle both null and empty lists.
 */
data class PopMapServer(
    val id: Int = 0,
    val account_id: Int = 0,
    val points_count: Int = 0,
    val name: String? = null,
    val uid: String? = null,
    val autoplay: Boolean? = false,
    val version: String? = null,
    val location: List<PopMapLocationServer>? = emptyList(),
    val map_package_code: String? = null,
    val type: String? = null,
    val packages: List<PackageServer>? = emptyList(),
    val home: HomeServer? = null,
    val tour_document: List<TourDocumentServer>? = emptyList(),
    val rating_score: Float? = null,
    val cover_picture: String? = null,
    val map_sdk: String? = null,
    val live_position : Boolean? = null
)
