/*
 * Holds one quiz gallery entry, whose image string is required and never null.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity.quiz

data class QuizGalleryItemServer(
    val image: String
)
