/*
 * Turns a top-plans API result into plan states on a flow. It emits Loading first, then
 * FinishedPlans holding either the mapped plans or the failure's error with an empty list.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector
import provider.data.ProviderTopPlan

internal suspend fun FlowCollector<PlanFlowState>.ProviderListTransform(topPlans: ApiResults<List<ProviderTopPlan>>) {
    emit(Loading)
    val state = when (topPlans) {
        is ApiResults.Failure -> FinishedPlans(emptyList(), topPlans.error)
        is ApiResults.Success -> topPlans.value.map { item ->
            TopPlanToShow(item, emptyList(), emptyList(), false)
        }.let { FinishedPlans(it, null) }
    }
    emit(state)
}
