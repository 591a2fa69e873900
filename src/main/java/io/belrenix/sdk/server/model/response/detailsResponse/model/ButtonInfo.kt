/*
 * Pairs a button label with its link; either one may be null.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

data class ButtonInfo(
    val label:String? = null,
    val link:String? = null
)
