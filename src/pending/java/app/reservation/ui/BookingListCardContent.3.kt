/*
 * Shows a booking's quick actions through QuickActionView, passing the selected tab, the booking
 * and the navigation and receipt callbacks. The quickActions list is converted before it is handed
 * over.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.reservation.data.BookingItem

/** Content of a booking list card: the quick actions of the booking. */
class BookingListCardContent(
    val booking: BookingItem,
    val selectTab: FilterModel,
    val onNavigate: (Any?) -> Unit,
    val onIssueReceipt: (Any?, Any?) -> Unit,
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        val quickActions = com.google.android.gms.internal.measurement.g2_2.e0(booking.quickActions)
        // The fifth argument is an empty lambda, so that callback does nothing here.
        QuickActionView(
            selectTab,
            booking,
            quickActions,
            onNavigate,
            {},
            onIssueReceipt,
        )
    }
}
