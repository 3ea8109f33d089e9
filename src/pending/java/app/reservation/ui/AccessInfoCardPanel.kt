/*
 * Composable slot body for a car booking's office card. Reading the expanded state decides whether
 * the rental office or the return office is shown, and the chosen name, address and hours go to
 * AccessInfoCard at full width.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.reservation.data.CarBooking

class AccessInfoCardPanel(
  val info: CarBooking,
  val expanded: MutableState<Boolean>,
) : Function3<X.L6_2, Composer, Int, Unit> {
  override fun invoke(it: X.L6_2, composer: Composer, changed: Int): Unit {
    // Skips recomposition of this slot when no input has changed and the composer permits
    // skipping.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // True selects the rental office's details and false selects the return office's.
    val isRent = expanded.value
    AccessInfoCard(
      if (isRent) info.rentOffice else info.returnOffice,
      if (expanded.value) info.rentOfficeAddress else info.returnOfficeAddress,
      if (expanded.value) info.rentOfficeHours else info.returnOfficeHours,
      Modifier.fillMaxWidth(1.0f),
      null,
      false,
      composer,
      199680,
      16,
    )
  }
}
