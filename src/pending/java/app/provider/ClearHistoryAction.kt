package app.provider

import X.s5_2

/** Invokes the suspending action of the given state holder. */
class ClearHistoryAction(
    private val source: s5_2
) {
    suspend fun run() {
        // Exceptions from this call are not caught and propagate to the caller of run.
        source.b()
    }
}
