/*
 * Returns its integer argument unchanged, for places that require an (Int) -> Int mapping.
 */
package io.belrenix.pop_app_android.map

private object IntIdentity : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
