/*
 * Groups the descriptive fields of a pop map with its nested parts (header, levels, walks, message
 * box, size totals, unity data and quiz), each held in its own model type. It has no behaviour
 * beyond what a Kotlin data class generates, so equality, copy and hashing cover all nineteen
 * properties.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model

import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityDataServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.quiz.QuizServer

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields, even none at all. Callers must therefore handle null for each one, the lists included.
 */
data class PopMapDetailsServer(val id: Int? = null,
                               val uid: String? = null,
                               val header: HeaderServer? = null,
                               val icon_setting: String? = null,
                               val language_id: Int? = null,
                               val levels: List<LevelServer>? = null,
                               val map_package_code: String? = null,
                               val name: String? = null,
                               val pop_map_total_size: PopMapTotalSizeServer? = null,
                               val pop_map_view: String? = null,
                               val public_name: String? = null,
                               val type: String? = null,
                               val walks: List<WalkServer>? = null,
                               val message_box: MessageBoxServer? = null,
                               val slideshow_template: String? = null,
                               val map_style_url: String? = null,
                               val unity_data: UnityDataServer? = null,
                               val quiz: QuizServer? = null,
                               val version: String? = null)
