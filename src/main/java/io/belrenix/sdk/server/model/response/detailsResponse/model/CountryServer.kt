/*
 * Holds a country's code, numeric id and name, each nullable and defaulting to null.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class CountryServer(
    val code: String? = null,
    val id: Int? = null,
    val name: String? = null
)
