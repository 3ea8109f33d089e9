/*
 * Emits a single empty map into the collector this function extends.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Map<String, Int>>.EmptyMapEmitFlow() {
    emit(emptyMap())
}
