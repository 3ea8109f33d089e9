/*
 * Emits a single null value into the wrapped FlowTransformer.
 */
package app.provider

import app.search.filter2.FlowTransformer

class FlowCollectContinuation4(private val flow: FlowTransformer) {
    suspend fun invokeSuspend() {
        flow.emit(null)
    }
}
