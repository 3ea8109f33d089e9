/*
 * Renders a hotel's price as a map pin. The optional amount is formatted with the yen symbol at
 * the end, and the display flags are forwarded to TravelMapPricePin. Four previews wrap it in
 * TravelTheme.
 */
package app.map.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapPricePin
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Arguments reach TravelMapPricePin by position, with favorite placed ahead of highlighted, so any
 * change to the pin's parameter order must be matched here.
 */
@Composable
fun HotelMarker(
    money: Money?,
    highlighted: Boolean,
    favorite: Boolean,
    visible: Boolean,
    isExact: Boolean,
    modifier: Modifier = Modifier,
) {
    // A null money still yields a label: four dashes followed by YenSymbolAtEnd's symbol, which
    // can then take the "~" suffix like any price.
    val price = money?.format(YenSymbolAtEnd) ?: ("----" + YenSymbolAtEnd.symbol)
    // Prices that are not exact get a trailing "~"
    TravelMapPricePin(
        price + (if (isExact) "" else "~"),
        favorite,
        highlighted,
        visible,
        modifier
    )
}

@Composable
private fun PreviewSelectedHotelMarker() = TravelTheme { HotelMarker(Money(1300.0, "JPY"), true, false, true, true) }

@Composable
private fun PreviewNormalHotelMarker() = TravelTheme {
    HotelMarker(
        Money(799_2213.0, "JPY"),
        false,
        false,
        true,
        false
    )
}

@Composable
private fun PreviewFavoriteHotelMarker() = TravelTheme { HotelMarker(Money(1300.0, "JPY"), false, true, true, true) }

/**
 * Passes visible as false, with an exact price.
 */
@Composable
private fun PreviewVisitedHotelMarker() = TravelTheme { HotelMarker(Money(1300.0, "JPY"), false, false, false, true) }
