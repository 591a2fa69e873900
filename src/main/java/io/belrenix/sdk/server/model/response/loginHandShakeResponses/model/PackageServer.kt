/*
 * Describes one language package of a pop map; each field is null or zero when not set.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

data class PackageServer(
    val filename: String? = null,
    val language_id: Int = 0,
    val language_tag: String? = null,
    val language_flag: String? = null,
    val language_name: String? = null,
    val pop_map_title: String? = null,
    val language_title: String? = null
)
