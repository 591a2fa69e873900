/*
 * Returns its Int argument unchanged, for places that expect an (Int) -> Int mapping.
 */
package io.belrenix.pop_app_android.map

internal object IdentityIntFunction : (Int) -> Int {
  override fun invoke(integer: Int): Int = integer
}
