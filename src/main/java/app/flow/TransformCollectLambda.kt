/*
 * Binds a suspend transform to a fixed collector, so calling it with a scope runs transform(scope,
 * collector).
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class TransformCollectLambda(
    private val transform: suspend (CoroutineScope, FlowCollector<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) = transform(scope, collector)
}
