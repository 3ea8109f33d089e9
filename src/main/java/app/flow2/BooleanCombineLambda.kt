package app.flow2

/**
 * Suspending combiner that returns the logical OR of two flags.
 */
class BooleanCombineLambda(
    val mode: Int,
) : suspend (Boolean, Boolean) -> Boolean {
    /**
     * mode is never read. The result is true when either flag is true.
     */
    override suspend fun invoke(emitter: Boolean, result: Boolean): Boolean = emitter || result
}
