/*
 * Data holder of three optional integer-keyed string maps, each defaulting to null.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

data class TourDocumentServer(
    val name: Map<Int, String>? = null,
    val file: Map<Int, String>? = null,
    val url: Map<Int, String>? = null
)
