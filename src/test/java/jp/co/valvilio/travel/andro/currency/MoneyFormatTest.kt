package jp.co.valvilio.travel.andro.currency

import java.util.Locale
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import provider.data.Price

/** Money as the screens show it: a price the API sends as a bare number, formatted in the app's currency styles. */
class MoneyFormatTest {
    private val price = Json.decodeFromString(Price.serializer(),
        """{"base": 12344.5, "grantPoint": 123, "grantPointRate": 1.0, "total": 24689.5, "perAdult": 1000.0, "afterGrantPointPrice": null, "applicableAdultNum": 2}""")

    @Test
    fun yenAmountsRoundHalfEvenToWholeYenWithTheStylesSymbolAndNoZeroFraction() {
        // MoneyAsDoubleSerializer reads yen; yen has no fraction digits, and HALF_EVEN rounds .5 to the even yen.
        assertEquals("12,344円", price.base.format(YenSymbolAtEnd))
        assertEquals("24,690円~", price.total.format(YenSymbolWithEpsilonAtEnd))
        assertEquals("¥1,000", price.perAdult!!.format(YenYSymbolAtStart))
        assertEquals("1,000", price.perAdult!!.format(NoSymbol))
        // The locale's own currency format, for a currency with cents: the ".00" is dropped, other cents kept.
        assertEquals("$1,000", Money(1000.0, "USD").format(TravelCurrencyStyle.Default(Locale.US)))
        assertEquals("$1,000.50", Money(1000.5, "USD").format(TravelCurrencyStyle.Default(Locale.US)))
        assertEquals("$1,000.00", Money(1000.0, "USD").format(TravelCurrencyStyle.Default(Locale.US), removeTrailingZeros = false))
    }
}
