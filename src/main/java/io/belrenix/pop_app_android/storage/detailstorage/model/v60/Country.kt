/*
 * Immutable country record pairing a code and name with an integer id.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

data class Country (
    val code: String,
    val id: Int,
    val name: String
)
