/*
 * Emits the TransportServiceSerializer object into the given flow collector on each invoke.
 */
package app.reservation2

import kotlinx.coroutines.flow.FlowCollector

class EmitDefaultLambda {

    suspend operator fun invoke(collector: FlowCollector<TransportServiceSerializer>) {
        collector.emit(TransportServiceSerializer)
    }
}
