/*
 * Composable card body for an overseas air reservation. It turns the booking's stored quick-action
 * names into QuickAction entries and passes them, with the header, the booking and the callbacks,
 * to QuickActionView.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.reservation.data.OverseasAirReservation
import app.reservation.data.QuickAction
import app.reservation.data.ReservationType
import navargs.DefaultWebViewData
import navargs.MediaSource

class BookingListCardContent6(
  val booking: OverseasAirReservation,
  val header: FilterModel,
  val onAction: (DefaultWebViewData) -> Unit,
  val onItemClick: (String, ReservationType) -> Unit,
) {
  @Composable
  operator fun invoke(cardScope: ColumnScope) {
    // The reservation holds its quick actions by name.
    val items = booking.quickActions.mapNotNull { name -> QuickAction.entries.find { it.name == name } }
    // Because it is remembered, the same no-op group-click handler is reused on every
    // recomposition.
    val onGroupClick = remember { { _: MediaSource -> } }
    QuickActionView(
      header,
      booking,
      items,
      onAction,
      onGroupClick,
      onItemClick,
    )
  }
}
