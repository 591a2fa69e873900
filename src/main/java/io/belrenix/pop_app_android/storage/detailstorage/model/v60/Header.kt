/*
 * Describes a header with a required title, uid and show flag, plus optional audio, image and
 * text.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Header(
    val audio: Audio? = null,
    val description: String? = null,
    val image: Image? = null,
    val title: String,
    val uid: String,
    val show_header: Boolean
)
