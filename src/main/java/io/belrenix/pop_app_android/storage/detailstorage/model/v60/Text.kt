/*
 * Plain value holding one text entry's name, title, descr, type and pos.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Text(
    val descr: String,
    val name: String,
    val pos: Int,
    val title: String,
    val type: String
)
