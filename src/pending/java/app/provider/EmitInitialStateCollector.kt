/*
 * Sends the InitialState object once to the collector it is given.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class EmitInitialStateCollector {
    suspend operator fun invoke(collector: FlowCollector<InitialState>) {
        collector.emit(InitialState)
    }
}
