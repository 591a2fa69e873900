/*
 * Holds branding values as nullable strings plus one flag, each defaulting to null or false, so an
 * instance can be built from any subset of fields.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

/**
 * info_page_enabled defaults to false on its own and is not tied to info_page, so either can be
 * set without the other.
 */
data class BrandingDataServer(val header: String? = null,
                              val header_icon: String? = null,
                              val header_text: String? = null,
                              val sidebar: String? = null,
                              val sidebar_text: String? = null,
                              val logo: String? = null,
                              val home_icon: String? = null,
                              val star_point_icon: String? = null,
                              val info_page_enabled: Boolean = false,
                              val info_page: String? = null
)
