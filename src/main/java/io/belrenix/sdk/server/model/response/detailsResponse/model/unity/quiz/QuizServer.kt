/*
 * Holds one quiz's fields; each property is nullable and defaults to null, so an instance can be
 * built from any subset of them.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity.quiz

data class QuizServer(val id: Int? = null,
                      val name: String? = null,
                      val title: String? = null,
                      val quiz_cta: String? = null,
                      val quiz_start_button: String? = null,
                      val quiz_header: QuizHeaderServer? = null,
                      val quiz_items: List<QuizItemServer>? = null)
