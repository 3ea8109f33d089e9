/*
 * Emits one empty string-keyed map into the given flow collector when invoked.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class EmptyMapEmitter5 { suspend operator fun invoke(flowCollector: FlowCollector<Any?>) { flowCollector.emit(emptyMap<String, Any?>()) } }
