/*
 * Country of a level's location: its code, numeric id and name.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel

data class Country(
    val code: String,
    val id: Int,
    val name: String
)
