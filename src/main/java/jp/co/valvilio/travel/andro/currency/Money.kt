/*
 * Holds a money amount with its currency and the rounding mode used when it is formatted, and is
 * serialized through custom serializers.
 */
package jp.co.valvilio.travel.andro.currency

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import jp.co.valvilio.travel.andro.common.locale.OneAppLocale
import jp.co.valvilio.travel.andro.currency.serializer.BigDecimalSerializer
import jp.co.valvilio.travel.andro.currency.serializer.CurrencySerializer
import kotlinx.serialization.Serializable

@Serializable
data class Money(
    @Serializable(with = BigDecimalSerializer::class) val amount: BigDecimal,
    @Serializable(with = CurrencySerializer::class) val currency: Currency = Currency.getInstance(OneAppLocale.getLocale()),
    val roundingMode: RoundingMode = RoundingMode.HALF_EVEN
) {
    /**
     * Builds a zero amount with an explicit currency and rounding mode.
     */
    constructor(currency: Currency, roundingMode: RoundingMode) : this(
        amount = BigDecimal(0), currency = currency, roundingMode = roundingMode
    )

    /**
     * BigDecimal(Double) keeps the exact binary value of the double, so rounding happens only when
     * the amount is formatted; an unknown code makes Currency.getInstance throw.
     */
    constructor(amount: Double, currencyCode: String) : this(
        amount = BigDecimal(amount), currency = Currency.getInstance(currencyCode)
    )

    companion object {
        val DEFAULT = Money(amount = 0.0, currencyCode = "JPY")
    }
}
