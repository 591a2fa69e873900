/*
 * Immutable value holding a code, a symbol and an id; data-class equality compares all three.
 */
package kt.belrenix.marketplace.model

data class CurrencyServer(
    val code: String,
    val id: Int,
    val symbol: String
)
