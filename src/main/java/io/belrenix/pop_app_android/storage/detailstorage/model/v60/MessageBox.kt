/*
 * Holds a title and description; the button label and link are both optional.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class MessageBox(
    val title: String,
    val description: String,
    val buttonLabel: String? = null,
    val buttonLink: String? = null
)
