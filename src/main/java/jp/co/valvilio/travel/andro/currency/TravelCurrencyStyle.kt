package jp.co.valvilio.travel.andro.currency

import java.util.Locale

/**
 * TravelCurrencyStyle can be used for changing style behaviours e.g. symbol and such
 *
 * @property locale [Locale] of this style
 */
sealed interface TravelCurrencyStyle {

    /**
     * Both styles default to Locale.getDefault(), read at construction, so later changes to the
     * default locale leave existing styles unchanged.
     */
    val locale: Locale

    /**
     * Use the given symbol
     */
    data class Custom(
        val symbol: String,
        override val locale: Locale = Locale.getDefault(),
        val symbolAtStart: Boolean = false
    ) : TravelCurrencyStyle

    /**
     * Use the default symbol for the given locale
     */
    data class Default(
        override val locale: Locale = Locale.getDefault()
    ) : TravelCurrencyStyle
}
