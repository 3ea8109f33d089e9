package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.reservation.data.OverseasHotelReservation

class BookingListCardContent9(
    private val bookingInfo: OverseasHotelReservation,
    private val quickActionState: FilterModel,
    private val onActionSelected: (String) -> Unit,
    private val onActionConfirmed: (String, String) -> Unit
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // quickActions is turned into a new List on every recomposition. Info-action clicks go to
        // a remembered no-op lambda, which stays the same instance across recompositions.
        QuickActionView(
            actionsState = quickActionState,
            bookingInfo = bookingInfo,
            quickActions = bookingInfo.quickActions.toList(),
            onActionClick = onActionSelected,
            onInfoActionClick = remember { {_->} },
            onActionConfirmed = onActionConfirmed
        )
    }
}
