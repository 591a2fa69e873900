/*
 * Groups a level list, a separate single level, an initial level number and localized strings, all
 * nullable.
 */
package io.belrenix.sdk.server.model.response.detailsResponse.model.unity

data class UnityDataServer(
    val initial_level: Int? = null,
    val level: UnityDataLevelServer? = null,
    val levels: List<UnityDataLevelServer>? = null,
    val levels_button_visible: Boolean? = null,
    val localizations: UnityLocalizationServer? = null
)
