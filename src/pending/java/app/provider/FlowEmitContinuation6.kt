/*
 * Emits a single null value through the given FlowTransformer.
 */
package app.provider

import app.search.filter2.FlowTransformer

suspend fun FlowEmitContinuation6(flow: FlowTransformer) {
    flow.emit(value = null)
}
