/*
 * Emits LoadStartState once into the given collector, then returns.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class EmitOnceLambda2 {
    suspend operator fun invoke(stateFlowCollector: FlowCollector<Any>) {
        stateFlowCollector.emit(LoadStartState)
    }
}
