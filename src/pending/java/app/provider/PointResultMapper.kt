/*
 * Turns an API result for a point breakdown into a UI state and emits it to the given collector. A
 * success produces the loaded state and a failure produces the error state.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown
import app.promotion.ui.PointBreakdownErrorState
import app.promotion.ui.PointBreakdownLoadedState
import app.promotion.ui.PointBreakdownState
import kotlinx.coroutines.flow.FlowCollector
import app.result.ApiResults.Failure
import app.result.ApiResults as Result2
import app.result.ApiResults.Success

class PointResultMapper {
    suspend operator fun invoke(collector: FlowCollector<PointBreakdownState>, result: Result2<PointBreakdown>) {
        when (result) {
            is Success ->  {
                collector.emit(PointBreakdownLoadedState(result.value))
            }
            is Failure -> {
                // The failure payload must be a TravelError; a payload of any other type makes
                // this cast throw, and nothing is emitted.
                collector.emit(PointBreakdownErrorState(result.value as TravelError))
            }
        }
    }
}
