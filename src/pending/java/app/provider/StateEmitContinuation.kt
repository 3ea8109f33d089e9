/*
 * Emits a single null value through the given DataFlowEmitter.
 */
package app.provider

suspend fun StateEmitContinuation(flow: DataFlowEmitter) {
    flow.emit(value = null)
}
