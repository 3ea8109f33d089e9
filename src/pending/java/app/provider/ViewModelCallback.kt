/*
 * One-argument callback that routes a value to PlanDetailViewModel by mode. Mode 0 applies
 * check-in/out dates and guests directly, mode 1 launches room loading, and any other mode
 * launches point-breakdown emission. Both launches run in the view model's scope.
 */
package app.provider

import androidx.lifecycle.viewModelScope
import app.search.CheckInOutArgs
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.provider.data.Room
import kotlinx.coroutines.launch
import kotlin.Pair
import kotlin.jvm.functions.Function1

class ViewModelCallback(val viewModel: PlanDetailViewModel, val mode : Int): Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (mode) {
      0 -> {
        // The argument's type must match the mode; a wrong type throws ClassCastException.
        val args = p1 as CheckInOutArgs
        viewModel.onDatesAndGuestsChanged(Pair(args.checkInDate, args.checkOutDate), args.guests)
      }
      1 -> {
        val room = p1 as Room
        // Work launched in viewModelScope is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(block = LoadRoomAction(viewModel, room, null))
      }
      else -> viewModel.viewModelScope.launch(block = PointBreakdownEmitter2(viewModel,p1 as PointBreakdownMaterial,null))
    }
  }
}
