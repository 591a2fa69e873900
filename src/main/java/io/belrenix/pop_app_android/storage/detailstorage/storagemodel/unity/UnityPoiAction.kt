/*
 * Holds an action's title and image with their colours, a background colour, and a name with one
 * string parameter; each field defaults to null.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity

data class UnityPoiAction(
    val title: String? = null,
    val titleColor: String? = null,
    val image: String? = null,
    val imageColor: String? = null,
    val backgroundColor: String? = null,
    val name: String? = null,
    val param: String? = null
)
