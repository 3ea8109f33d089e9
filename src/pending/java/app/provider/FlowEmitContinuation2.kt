/*
 * Suspends while emitting a single null value into the wrapped DataFlowEmitter.
 */
package app.provider

class FlowEmitContinuation2(private val flow: DataFlowEmitter<Object?>) {
    suspend fun invokeSuspend() = flow.emit(null)
}
