/*
 * Decides what sits below a booking's cancel policy, based on its status. For Booked or null
 * status, it shows the cancel-unavailable reason only when the booking is not cancelable and a
 * non-empty reason exists; otherwise it adds a medium2 spacer. Canceled and Used bookings always
 * get the spacer, and Unknown gets nothing.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import app.reservation.data.BookingDetail
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal class CancelPolicyViewPartContent(
    private val booking: BookingDetail,
) {
    @Composable
    fun ColumnScope.invoke() {
        val containWarn = booking.cancelable == true
        when (booking.status) {
            is BookingStatus.Booked, null -> {
                val warnCaptor: String? = booking.cancelUnavailableReason
                // A cancelable value of true suppresses the reason even when one is present. In
                // the else branch, isNullOrEmpty has already ruled out null, which lets warnCaptor
                // be passed as a non-null String.
                if (containWarn || warnCaptor.isNullOrEmpty()) {
                    VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
                } else {
                    CancelPolicyUnavailableReason(
                        warningText = warnCaptor,
                        modifier =
                            Modifier.testTag("cancelUnavailableReason"),
                    )
                }
            }
            is BookingStatus.Canceled, is BookingStatus.Used -> {
                VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
            }
            BookingStatus.Unknown -> Unit
        }
    }
}
