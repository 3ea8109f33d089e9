/*
 * Emits null into the held emitter and returns whatever emit returns.
 */
package app.provider

class EmitContinuation12(
    private val flow: DataFlowEmitter
) {
    suspend fun invokeSuspend(): Any? {
        return flow.emit(null)
    }
}
