/*
 * Country id and name; as a data class, equality compares both fields.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow.model

data class CountryItem(val id: Int,
                       val name: String
)
