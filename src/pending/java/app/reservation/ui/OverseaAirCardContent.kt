/*
 * Composable that shows an overseas air reservation card in the upcoming filter mode, inside a
 * column whose modifier comes from D2_2.t given the theme and current composer. Both card
 * callbacks are remembered, so they keep their identity across recompositions.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.review.ui2.DispatchFunction2
import app.reservation.data.OverseasAirReservation
import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class OverseaAirCardContent(private val plan: OverseasAirReservation) {
    @Composable
    fun invoke() {
        Column(modifier = D2_2.t(TravelTheme, currentComposer, TravelTheme.`$stable`, Modifier)) {
            val function = remember { DispatchFunction2(16) }
            val function1 = remember { CallbackAdapter(10) }
            // The filter is fixed to UPCOMING here, so the card renders in that mode whatever the
            // plan holds.
            OverseaAirCard(FilterModel.UPCOMING, plan, function, function1)
        }
    }
}
