/*
 * Renders one bus reservation as a card on the theme background, under the upcoming tab.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.reservation.data.BusReservation
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun BusCardScreen(
    cardData: BusReservation,
) {
    // single bus card
    Column(modifier = Modifier.background(TravelTheme.colors.background)) {
        // Cancel and share are CallbackDispatcher instances built with 22 and 23. The
        // arrangement-change callback ignores both of its arguments.
        BusCard(
            onCancel = CallbackDispatcher(22),
            onShare = CallbackDispatcher(23),
            reservation = cardData,
            tab = FilterModel.UPCOMING,
            onChangeLocalTransportArrangement = { _, _ -> }
        )
    }
}
