/*
 * Holds two nullable localized strings; @SerializedName maps their dotted JSON keys, which Kotlin
 * identifiers cannot contain, onto properties.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity

import com.google.gson.annotations.SerializedName

data class UnityLocalizationServer(
    @SerializedName("level_selection.panel.title")
    val level_selection_panel_title: String? = null,
    @SerializedName("directions.call_to_action.title")
    val directions_call_to_action_title: String? = null
)
