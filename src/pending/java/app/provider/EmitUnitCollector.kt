/*
 * Sends the PlanListLoading object once to the collector it is given.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class EmitUnitCollector {
    suspend operator fun invoke(collector: FlowCollector<PlanListLoading>) {
        collector.emit(PlanListLoading)
    }
}
