/*
 * Shows the design kit's loading indicator at extraLarge1 icon size, centered in a Box. The Box's
 * size comes only from the caller's modifier; without one, it wraps the indicator.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ReservationStateLoading(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        TravelLoading(
            modifier = Modifier.align(Alignment.Center),
            iconSize = TravelTheme.iconSize.extraLarge1,
        )
    }
}
