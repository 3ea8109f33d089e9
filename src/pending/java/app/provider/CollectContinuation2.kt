/*
 * Resumes by emitting a single null into the wrapped SearchFlowCollector.
 */
package app.provider

import app.flow.SearchFlowCollector

class CollectContinuation2(val outer: SearchFlowCollector) {
    suspend fun resume() = outer.emit(null)
}
