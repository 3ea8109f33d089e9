/*
 * Wraps a JRDPCard for the given JrdpReservation in a Column whose modifier comes from a helper
 * that receives the theme and a blank Modifier.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.reservation.data.JrdpReservation
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class JrdpCardContent(private val cardData: JrdpReservation) {
    @Composable
    fun Content() {
        Column(
            modifier = com.google.android.gms.internal.measurement.D2_2.t(TravelTheme, Modifier),
        ) {
            JRDPCard(
                card = cardData,
                onCardClick = {},
            )
        }
    }
}
