/*
 * Content that takes inner padding and draws a padded, full-size Column. The Column shows the
 * summary section and then the participant section, both built from viewState and navigator.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.reservation.data.DpBooking
import app.reservation2.ItineraryAirsRoute

class InnerPaddingContent2(
    val viewState: DpBooking,
    val navigator: ItineraryAirsRoute
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // padding(innerPadding) keeps both sections out of the space the caller reserves through
        // the padding values.
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding)
        ) {
                    DailyPlanItems.renderSummaryDefault(viewState, navigator)

                    // remember keeps this SnackbarHostState and both callbacks across
                    // recompositions, so the participant section gets the same instances each
                    // time.
                    val bpState = remember { SnackbarHostState() }
                    val bpOnClick = remember { ValueCallback(16) }
                    val bpOnToggle = remember { ValueCallback(17) }
                    DailyPlanItems.renderParticipantDefault(viewState, navigator, bpState, bpOnClick, bpOnToggle)

        }

    }
}
