/*
 * Holds one quiz item's server-side content as plain text fields, grouped by their prefixes into a
 * location, three hint stages, a solution screen, a detail section and a list of gallery items.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity.quiz

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields, and equality and copy compare or carry all of them, including the gallery list.
 */
data class QuizItemServer(
    val location: String? = null,
    val hint_1_title: String? = null,
    val hint_1_description: String? = null,
    val hint_1_button_next_hint: String? = null,
    val hint_1_button_skip: String? = null,
    val hint_2_title: String? = null,
    val hint_2_description: String? = null,
    val hint_2_button_next_hint: String? = null,
    val hint_2_button_skip: String? = null,
    val hint_2_audio_clip: String? = null,
    val hint_3_title: String? = null,
    val hint_3_description: String? = null,
    val hint_3_cta: String? = null,
    val hint_3_button_skip: String? = null,
    val hint_3_image: String? = null,
    val solution_cta: String? = null,
    val solution_full_image: String? = null,
    val solution_text_1: String? = null,
    val solution_author: String? = null,
    val solution_text_2: String? = null,
    val solution_title: String? = null,
    val solution_next_quiz: String? = null,
    val solution_show_more: String? = null,
    val detail_text_1: String? = null,
    val detail_long_description: String? = null,
    val detail_long_description_audio_clip: String? = null,
    val gallery_items: List<QuizGalleryItemServer>? = null
)
