/*
 * Resets or updates a pair of states, chosen by mode, when invoked. Mode 0 hides the permission
 * rationale dialog and returns the location permission state to Initial. Mode 1 clears both dates
 * to null.
 */
package app.destination

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState

class ResetStateAction(
  private val firstState: MutableState<*>,
  private val secondState: MutableState<*>,
  private val mode: Int
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (this.mode) {
      0 -> {
        val showPermissionRationaleDialog = firstState as MutableState<Boolean>
        val locationPermissionState = secondState as MutableState<LocationPermissionState>
        showPermissionRationaleDialog.value = false
        locationPermissionState.value = LocationPermissionState.Initial
      }
      1 -> {
        val checkInDate = firstState as MutableState<Any?>
        val checkOutDate = secondState as MutableState<Any?>
        checkInDate.value = null
        checkOutDate.value = null
      }
      else -> {
        val showPlanDetailBottomSheet = firstState as State<Boolean>
        val showRoomTypeDetailBottomSheet = secondState as MutableState<Boolean>
        // Other modes make the room-type sheet the opposite of the plan sheet, so a shown plan
        // sheet (true) sets it to false.
        showRoomTypeDetailBottomSheet.value = !showPlanDetailBottomSheet.value
      }
    }
  }
}
