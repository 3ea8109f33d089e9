package app.provider

import kotlinx.coroutines.flow.FlowCollector

/** Emits the view model's plan name to the collector. */
class ProviderIdFlowLambda(
    val viewModel: PlanDetailViewModel
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        // initialPlanName is read when collection starts, and one value is emitted.
        collector.emit(viewModel.initialPlanName)
    }
}
