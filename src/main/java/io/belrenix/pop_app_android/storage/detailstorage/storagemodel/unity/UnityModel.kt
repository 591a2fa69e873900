/*
 * Holds a bundle name and optional bundle paths for each platform; every field defaults to null
 * when absent.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity

data class UnityModel(
    val bundlePathAndroid: String? = null,
    val bundleName: String? = null,
    val bundlePathIOS: String? = null,
    val bundlePathOSX: String? = null,
    val bundlePathWebGL: String? = null
)
