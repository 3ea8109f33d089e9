/*
 * Loads room plans for plan's id with viewModel's provider id and room code, then emits the list.
 */
package app.provider

import app.api.ApiClient
import app.result.ApiResults
import kotlinx.coroutines.flow.FlowCollector
import provider.data.Plan

class RoomPlansLambda(
    val plan: Plan,
    val apiClient: ApiClient,
    val viewModel: RoomDetailPlanViewModel,
) : suspend (FlowCollector<List<Any>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<Any>>) {
        // A null planId returns before loading, so nothing is emitted.
        val planId = plan.planId ?: return
        val plans = when (
            val result = apiClient.loadRoomPlans(
                viewModel.providerId,
                planId.toInt(),
                viewModel.roomCode,
            )
        ) {
            is ApiResults.Success -> result.value
            is ApiResults.Failure -> emptyList()
        }
        // Failure emits an empty list, indistinguishable from having no plans.
        collector.emit(plans)
    }
}
