package app.reservation.ui

import androidx.compose.runtime.Composer
import app.reservation.data.OverseasAirReservation

class BookingListCardContent6(
  val booking: OverseasAirReservation,
  val header: FilterModel,
  val onAction: (Reservationable) -> Unit,
  val onItemClick: (BookingActionItem, BookingSheetData) -> Unit,
) : Function3<D.I_2, Composer, Int, Unit> {
  override fun invoke(cardScope: D.I_2, composer: Composer, changed: Int): Unit {
    // When the parameters are unchanged and the composer is skipping, the previous output is kept.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    val items = com.google.android.gms.internal.measurement.g2_2.e0(booking.quickActions)
    // The group-click callback is created only on first composition and then reused. Every
    // recomposition passes the same instance to QuickActionView.
    composer.startReplaceGroup(-809377298)
    var value = composer.rememberedValue()
    if (value == Composer.Empty) {
      value = DefaultCallback(9)
      composer.updateRememberedValue(value)
    }
    val onGroupClick = value as Function1<Any?, Any?>
    composer.endReplaceGroup()
    // Quick actions come from booking.quickActions; item and action clicks go to the caller's
    // handlers.
    QuickActionView(
      header,
      booking,
      items,
      onAction,
      onGroupClick,
      onItemClick,
      null,
      false,
      composer,
      24640,
      192,
    )
  }
}
