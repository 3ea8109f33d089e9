/*
 * Lays out a screen body for a DpBooking as a top-aligned column. The column fills the available
 * height and is padded by the PaddingValues it receives. It holds the booking header and then the
 * participant section, and both get the same booking and route.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.reservation.data.DpBooking
import app.reservation2.ItineraryAirsRoute

class ScreenColumnContent(
    val first: DpBooking,
    val second: ItineraryAirsRoute
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(thisScreenColumnContent: PaddingValues) {
        val innerPadding = thisScreenColumnContent
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top
        ) {
            DpBookingHeader(
                this@ScreenColumnContent.first,
                this@ScreenColumnContent.second
            )
            // The snackbar host is remembered, so it survives recomposition at this call site.
            // Both callbacks are empty lambdas, so whatever they would trigger does nothing here.
            renderParticipantDefault(
                this@ScreenColumnContent.first,
                this@ScreenColumnContent.second,
                remember { SnackbarHostState() },
                {},
                {}
            )
        }
    }
}
