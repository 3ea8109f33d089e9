/*
 * Renders the cancel-policy bottom sheet from fixed preview data. It takes the first reservation
 * in ReservationPreviewData's group and that reservation's non-null cancel policies. Only when
 * both exist does it show CancelPolicyBottomSheet, in a sheet state that starts expanded. Every
 * callback is an empty lambda, so user interaction has no effect.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import kotlinx.collections.immutable.toImmutableList
import reservationdata.PaymentType
import reservationdata.ReservationPreviewData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelPolicySheetContent() {
    Column(modifier = Modifier.fillMaxSize()) {
        // A null group, a null reservation list or an empty list leaves reservation null, and the
        // sheet is skipped.
        val reservation = ReservationPreviewData.reservationGroup?.reservations?.firstOrNull()
        val cancelPolicies = reservation?.cancelPolicies?.filterNotNull()

        if (reservation != null && cancelPolicies != null) {
            // An empty remark is passed as null, and isCancellable counts as true only when it is
            // exactly true, so null reads as false.
            CancelPolicyBottomSheet(
                SheetState(
                    skipPartiallyExpanded = true,
                    density = LocalDensity.current,
                    initialValue = SheetValue.Expanded,
                    confirmValueChange = { true },
                    skipHiddenState = false,
                ),
                {},
                cancelPolicies.toImmutableList(),
                reservation.cancellationNote,
                reservation.isCancellable == true,
                reservation.cancellationRemark?.takeIf { it.isNotEmpty() },
                PaymentType.CORPORATE_PAYMENT,
                null,
                BookingStatus.Booked.Booked_2,
                {},
            )
        }
    }
}
