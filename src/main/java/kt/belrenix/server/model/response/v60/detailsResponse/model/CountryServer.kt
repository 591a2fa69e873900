/*
 * Describes a country by code, numeric id and name; every field is required.
 */
package kt.belrenix.server.model.response.v60.detailsResponse.model

data class CountryServer(
    val code: String,
    val id: Int,
    val name: String
)
