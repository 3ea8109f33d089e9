/*
 * Emits exactly one point breakdown state per API result: a loaded state holding the data on
 * success, or an error state with the failure cast to TravelError.
 */
package app.provider

import app.promotion.ui.PointBreakdownErrorState
import app.promotion.ui.PointBreakdownLoadedState
import app.promotion.ui.PointBreakdownState
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PointBreakdownState>.mapPointBreakdown(
    result: ApiResults.Result2<PointBreakdown>,
) {
    when (result) {
        is ApiResults.Failure -> emit(PointBreakdownErrorState(error = result.error as TravelError))
        is ApiResults.Success -> emit(PointBreakdownLoadedState(pointBreakdown = result.data))
    }
}
