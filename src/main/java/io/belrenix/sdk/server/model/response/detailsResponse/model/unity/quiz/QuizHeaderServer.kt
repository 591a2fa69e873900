/*
 * Holds a quiz header's title, description, audio, image and button strings; each may be null and
 * defaults to null when omitted.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity.quiz

data class QuizHeaderServer(
    val title: String? = null,
    val description: String? = null,
    val audio: String? = null,
    val image: String? = null,
    val button: String? = null
)
