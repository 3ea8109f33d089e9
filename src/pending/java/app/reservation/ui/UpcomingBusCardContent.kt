/*
 * Renders the bus card for one reservation under the UPCOMING filter, inside a column styled by
 * the theme's card container modifier. All three callbacks passed to BusCard are empty, so
 * interactions on this card have no effect.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.reservation.data.BusReservation
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class UpcomingBusCardContent(private val booking: BusReservation) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = TravelTheme.cardContainerModifier(Modifier)
        ) {
            BusCard(
                FilterModel.UPCOMING,
                booking,
                { _, _ -> },
                {},
                {}
            )
        }
    }
}
