/*
 * Routes a result value to the RoomDetailPlanViewModel by an integer handler type fixed at
 * construction: 0 for calendar results, 1 for point breakdowns, and any other value for plans.
 */
package app.provider

import androidx.lifecycle.viewModelScope
import app.rpc.args.VacancyCalendarResultArgs
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import kotlinx.coroutines.launch
import provider.data.Plan

class ResultHandler(
    private val viewModel: RoomDetailPlanViewModel,
    private val handlerType: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be of the class that matches handlerType. Each as cast throws otherwise,
        // and a null result fails in every branch.
        when (handlerType) {
            0 -> {
                // Handle VacancyCalendarResultArgs
                val calendarArgs = result as VacancyCalendarResultArgs
                // The dates are paired with check-in first and check-out second, and this update
                // runs synchronously.
                viewModel.onDatesAndGuestsChanged(
                    Pair(calendarArgs.checkInDate, calendarArgs.checkOutDate),
                    calendarArgs.guests
                )
            }

            1 -> {
                // Handle PointBreakdownMaterial
                val pointBreakdown = result as PointBreakdownMaterial
                // Loading runs in viewModelScope, so it is cancelled along with the view model,
                // and this handler returns before the load completes.
                viewModel.viewModelScope.launch {
                    viewModel.loadPointBreakdown(pointBreakdown)
                }
            }

            else -> {
                // Handle Plan
                val plan = result as Plan
                viewModel.viewModelScope.launch {
                    viewModel.loadPlansAndUpdateRoom(plan)
                }
            }
        }
    }
}
