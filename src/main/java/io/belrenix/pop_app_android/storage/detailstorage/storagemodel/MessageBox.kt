package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

/**
 * A message the tour shows once, with a button that opens buttonLink.
 */
data class MessageBox(
    val title: String,
    val description: String,
    val buttonLabel: String,
    val buttonLink: String
)
