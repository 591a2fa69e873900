/*
 * Groups an optional title, description and button, each defaulting to null.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class MessageBoxServer(
    val title: String? = null,
    val description: String? = null,
    val button: ButtonInfo? = null
)
