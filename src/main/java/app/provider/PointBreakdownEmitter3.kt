/*
 * Turns one API result for a point breakdown into a UI state and emits it to the given flow
 * collector, so a flow builder can hand off each fetched result.
 */
package app.provider

import app.promotion.ui.PointBreakdownErrorState
import app.promotion.ui.PointBreakdownLoadedState
import app.promotion.ui.PointBreakdownState
import app.result.ApiResults as ApiResult
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown
import kotlinx.coroutines.flow.FlowCollector

class PointBreakdownEmitter3 {
    suspend operator fun invoke(
        collector: FlowCollector<PointBreakdownState>,
        result: ApiResult<PointBreakdown, TravelError>
    ) {
        // Each call emits exactly one state: the loaded value on success, or the error on failure.
        when (result) {
            is ApiResult.Success -> {
                collector.emit(PointBreakdownLoadedState(result.value))
            }
            is ApiResult.Failure -> {
                collector.emit(PointBreakdownErrorState(result.error))
            }
        }
    }
}
