/*
 * No-op single-string callback; whatever text is passed is discarded.
 */
package io.belrenix.pop_app_android.common.compose.components.textfields

internal object PgTextFieldKtPgTextField1 : (String) -> Unit {
    override fun invoke(it: String) { }
}
