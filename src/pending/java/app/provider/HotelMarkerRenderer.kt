/*
 * Draws one hotel map marker, passing the provider's base price, or null when the provider has no
 * price. markerFlag is fixed per renderer, and the other three flags come with each call. The test
 * tag ends in the provider id, e.g. mapHotelMarkerButton42 for id 42.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.map.compose2.HotelMarkers
import jp.co.valvilio.travel.andro.provider.data.Provider

internal class HotelMarkerRenderer(
    private val markerFlag: Boolean,
) : Function4<Provider, Boolean, Boolean, Boolean, Unit> {
    @Composable
    override fun invoke(
        provider: Provider,
        reserved: Boolean,
        focused: Boolean,
        selected: Boolean,
    ) {
        HotelMarkers.HotelMarker(
            price = provider.price?.base,
            reserved = reserved,
            focused = focused,
            selected = selected,
            markerFlag = markerFlag,
            modifier = Modifier
                .testTag("mapHotelMarkerButton${provider.id}"),
        )
    }
}
