/*
 * Turns a Money into display text. The amount is rounded to the currency's fraction digits,
 * formatted by the locale's currency format or by a grouping pattern plus a custom symbol, and
 * then stripped of any zero fraction.
 */
package jp.co.valvilio.travel.andro.currency

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

/**
 * Formats the amount rounded to the currency's default fraction digits.
 *
 * @param removeTrailingZeros drops a ",00" or ".00" fraction part from the result
 */
fun Money.format(
    currencyStyle: TravelCurrencyStyle = TravelCurrencyStyle.Default(), removeTrailingZeros: Boolean = true
): String {
    val decimalFormatSymbols = DecimalFormatSymbols.getInstance(currencyStyle.locale)
    val stringAmount = when (currencyStyle) {
        is TravelCurrencyStyle.Default -> {
            // The locale sets the separators and where the symbol goes, while the Money's own
            // currency replaces the locale's currency.
            val currencyFormatter: NumberFormat = NumberFormat.getCurrencyInstance(currencyStyle.locale).apply {
                this.currency = this@format.currency
                maximumFractionDigits = this@format.currency.defaultFractionDigits
            }

            // setScale rounds before formatting, so JPY 2.5 with HALF_EVEN becomes 2.
            currencyFormatter.format(
                this@format.amount.setScale(
                    this@format.currency.defaultFractionDigits, this@format.roundingMode
                )
            )
        }
        is TravelCurrencyStyle.Custom -> {
            val decimalFormat = DecimalFormat("#,##0.00", decimalFormatSymbols).apply {
                // Setting the maximum below the pattern's two minimum fraction digits also lowers
                // the minimum, so JPY shows no fraction part.
                maximumFractionDigits = this@format.currency.defaultFractionDigits
            }
            val stringAmount = decimalFormat.format(
                this@format.amount.setScale(
                    this@format.currency.defaultFractionDigits, this@format.roundingMode
                )
            )
            if (currencyStyle.symbolAtStart) currencyStyle.symbol + stringAmount
            else stringAmount + currencyStyle.symbol
        }
    }

    return if (removeTrailingZeros) {
        // The first regex strips a zero fraction at the end, and the second strips one that comes
        // before a symbol, so "1,000.00円" becomes "1,000円".
        stringAmount.replace(Regex("[,.]00$"), "").replace(Regex("[,.]00(?=\\D|$)"), "")
    } else stringAmount
}
