/*
 * Holds one shared suspend reference to FlowCollector.emit, called as emit(collector, value).
 */
package app.flow

import flows.FlowCollector

class EmitFunctionReference {
    companion object {
        /** Reference to [FlowCollector.emit]. */
        @JvmField
        val emitReference: suspend (FlowCollector<Any?>, Any?) -> Unit = FlowCollector<Any?>::emit
    }
}
