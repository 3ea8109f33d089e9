/*
 * Renders one domestic reservation as a DomesticCard in a Column padded by the theme's medium1
 * spacing. It passes two empty persistent maps, the UPCOMING filter and a true flag along with the
 * reservation.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.reservation.data.DomesticReservation
import androidx.compose.foundation.layout.padding
import kotlinx.collections.immutable.persistentMapOf
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ReservationScreen(reservation: DomesticReservation) {
    val theme = TravelTheme

    Column(modifier = Modifier.padding(theme.spacing.medium1)) {
        // Arguments are positional, so their order must match DomesticCard's parameter
        // list; every callback passed here does nothing.
        DomesticCard(
            persistentMapOf(),
            persistentMapOf(),
            FilterModel.UPCOMING,
            reservation,
            { _, _ -> },
            {},
            {},
            {},
            true,
            {},
            {},
        )
    }
}
