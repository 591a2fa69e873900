/*
 * Map search filter; by default both point flags are on and isIndoor is off.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

data class MapQuery(
    val isPoints: Boolean = true,
    val isSpecialPoints: Boolean = true,
    val queryText: String = "",
    val isIndoor: Boolean = false
)
