/*
 * Shows a single DayUseCard for the given booking inside a Column, fixed to the upcoming filter.
 * The card gets two values built from empty maps and five callback objects. Each callback is
 * wrapped in remember, so the same instance survives recomposition and the card is not handed new
 * callbacks on every pass.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.reservation.data.DayUseReservation
import app.review.ui2.DispatchFunction2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class DayUseCardSection(val booking: DayUseReservation) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = com.google.android.gms.internal.measurement.D2_2.t(
                TravelTheme,
                Modifier
            )
        ) {
            // The arguments are positional, so their order must match DayUseCard's parameter list
            // exactly.
            DayUseCard(
                com.google.android.gms.internal.measurement.g2_2.d0(emptyMap()),
                com.google.android.gms.internal.measurement.g2_2.d0(emptyMap()),
                FilterModel.UPCOMING,
                booking,
                remember { DispatchFunction2(13) },
                remember { CallbackDispatcher(25) },
                remember { CallbackDispatcher(26) },
                remember { CallbackDispatcher(27) },
                remember { CallbackDispatcher(28) },
            )
        }
    }
}
