/*
 * Gathers one map's settings with its locations, packages, home and tour documents; only map_sdk
 * has no default, so every construction must supply it.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

/**
 * Data class equality covers every field, but PopMapLocationServer and PackageServer are plain
 * classes, so lists holding them match only when they hold the same instances.
 */
data class PopMapServer(val id: Int = 0,
                        val account_id: Int = 0,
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
                        val map_sdk: String)
