/*
 * Wraps one overseas DP reservation as a composable function object that draws its card inside a
 * Column, with the list tab fixed to UPCOMING.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.reservation.data.OverseasDpReservation
import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal class OverseaDpCardContent(private val dpItem: OverseasDpReservation) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = D2_2.t(TravelTheme, currentComposer, TravelTheme.`$stable`, Modifier)
        Column(modifier = modifier) {
            OverseaDpCard(
                listTab = FilterModel.UPCOMING,
                item = dpItem,
                onQuickActionClick = remember { { _, _ -> } },
                onSeeDetailsClick = remember { {} },
            )
        }
    }
}
