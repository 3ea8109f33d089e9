/*
 * Shows the quick actions of an overseas hotel reservation by handing the booking, its filter
 * state and the two callbacks to QuickActionView.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.ReservationType
import navargs.DefaultWebViewData

class BookingListCardContent9(
    private val bookingInfo: OverseasHotelReservation,
    private val quickActionState: FilterModel,
    private val onActionSelected: (DefaultWebViewData) -> Unit,
    private val onActionConfirmed: (String, ReservationType) -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The review callback is a remembered no-op, so post-review does nothing from this card,
        // and toList builds a fresh list of quick actions on each recomposition.
        QuickActionView(
            selectTab = quickActionState,
            item = bookingInfo,
            quickActions = bookingInfo.quickActions.toList(),
            toDefaultWebView = onActionSelected,
            toPostReview = remember { {_->} },
            issueReceipt = onActionConfirmed
        )
    }
}
