/*
 * Reads the optional header from a map state; a null header is passed through as null.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewstates.MapState

import kt.belrenix.common.models.HeaderItem

internal object HeaderSelector : (MapState) -> HeaderItem? {
  override fun invoke(state: MapState): HeaderItem? = state.header
}
