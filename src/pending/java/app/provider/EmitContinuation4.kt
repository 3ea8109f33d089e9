package app.provider

/**
 * Continuation that resumes the emit call of the emitter.
 */
class EmitContinuation4(
    val emitter: ValueEmitter,
) {
    var result: Any? = null
    var label: Int = 0

    suspend fun resume(result: Any?): Any? {
        // The resumed value is kept in result rather than passed to emit.
        this.result = result
        // Marks the continuation as resumed before emit is entered again
        label = label or Int.MIN_VALUE
        return emitter.emit(null)
    }
}
