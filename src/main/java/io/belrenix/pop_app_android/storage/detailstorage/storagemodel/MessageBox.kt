package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A message the tour shows, with an optional button that opens buttonLink.
 */
data class MessageBox(
    val title: String,
    val description: String,
    val buttonLabel: String? = null,
    val buttonLink: String? = null
)
