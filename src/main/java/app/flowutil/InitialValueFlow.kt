package app.flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.scan

/**
 * Emits [initial] first, then folds each value of [upstream] into the last emitted one with [operation]
 * (written from its callers, the reservation detail view models).
 */
class InitialValueFlow<T, R>(
    private val initial: R,
    private val upstream: Flow<T>,
    private val operation: suspend (R, T) -> R,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) = upstream.scan(initial, operation).collect(collector)
}
