package app.flow

import flows.FlowCollector

/** Suspend lambda that emits each value it receives to [collector]. */
class EmitSuspendLambda(val collector: FlowCollector<Any?>) : suspend (Any?) -> Unit {
    /**
     * Suspends as long as the collector's emit does, and exceptions from emit reach the caller.
     */
    override suspend fun invoke(value: Any?) {
        collector.emit(value)
    }
}
