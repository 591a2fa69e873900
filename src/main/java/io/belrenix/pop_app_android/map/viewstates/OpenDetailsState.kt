/*
 * Carries an id, uid, marker type and optional link, which defaults to null.
 */
package io.belrenix.pop_app_android.map.viewstates

import kt.belrenix.common.models.MarkerEnum

data class OpenDetailsState(
    val id: Int,
    val uid: String,
    val type: MarkerEnum,
    val link: String? = null
)
