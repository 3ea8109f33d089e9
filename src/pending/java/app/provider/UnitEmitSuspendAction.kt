/*
 * Flow builder block that emits the LoadingPlanState object once into the given collector.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class UnitEmitSuspendAction : suspend (FlowCollector<in LoadingPlanState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<in LoadingPlanState>) {
        collector.emit(LoadingPlanState)
    }
}
