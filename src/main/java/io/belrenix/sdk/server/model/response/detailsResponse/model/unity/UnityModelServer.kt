/*
 * Holds a bundle name and separate bundle paths for android, ios, osx and webgl.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity

/**
 * Every field defaults to null when not supplied.
 */
data class UnityModelServer(
    val bundle_path_android: String? = null,
    val bundle_name: String? = null,
    val bundle_path_ios: String? = null,
    val bundle_path_osx: String? = null,
    val bundle_path_webgl: String? = null,
)
