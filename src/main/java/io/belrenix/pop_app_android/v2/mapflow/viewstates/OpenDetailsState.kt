/*
 * Carries an id, uid and MarkerEnum type, with an optional link that defaults to null.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum

data class OpenDetailsState(val id: Int, val uid: String, val type: MarkerEnum, val link: String? = null)
