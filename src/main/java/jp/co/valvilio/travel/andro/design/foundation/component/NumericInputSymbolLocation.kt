/*
 * Sealed choice of placing a symbol before or after a numeric input, with showWhenEmpty defaulting
 * to false in both variants.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

sealed class NumericInputSymbolLocation {
    abstract val symbol: String
    abstract val showWhenEmpty: Boolean
    data class Start(
        override val symbol: String,
        override val showWhenEmpty: Boolean = false
    ) : NumericInputSymbolLocation()

    data class End(
        override val symbol: String,
        override val showWhenEmpty: Boolean = false
    ) : NumericInputSymbolLocation()
}
