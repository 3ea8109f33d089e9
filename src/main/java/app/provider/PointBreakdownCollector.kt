/*
 * Suspend callback that, when invoked, stores the captured point breakdown in the view model's
 * pointBreakdownState, replacing any value it held before.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import kotlinx.coroutines.CoroutineScope

class PointBreakdownCollector(
    val viewModel: ProviderDetailViewModel,
    val pointBreakdown: PointBreakdownMaterial,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pointBreakdownState.value = pointBreakdown
    }
}
