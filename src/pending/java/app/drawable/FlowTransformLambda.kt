/*
 * Flow body that calls the factory on each collection and re-emits all of its values.
 */
package app.drawable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal fun flowTransformLambda(function: suspend () -> Flow<LoadState>): suspend FlowCollector<LoadState>.() -> Unit = {
    emitAll(function())
}
