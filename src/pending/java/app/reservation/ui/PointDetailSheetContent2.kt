/*
 * Composes a point detail sheet for the first booking of a reservation detail state. The sheet
 * gets a fixed usable amount of 5600 as Money.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.reservation.data.ReservationDetailState
import jp.co.valvilio.travel.andro.currency.Money
import java.math.BigDecimal

class PointDetailSheetContent2(private val state: ReservationDetailState) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            val density = LocalDensity.current
            PointDetailSheet(
                usablePoints = Money(BigDecimal(5600)),
                chipFilterState = state.reservationDetail?.bookings?.firstOrNull()?.pointInfos
                    ?.let { com.google.android.gms.internal.measurement.g2_2.c0(it) },
                sheetState = remember(density) {
                    SheetState(
                        skipPartiallyExpanded = true,
                        density = density,
                        initialValue = SheetValue.Expanded,
                        confirmValueChange = { true },
                        skipHiddenState = false,
                    )
                },
                onDismiss = {},
                onConfirm = {},
            )
        }
    }
}
