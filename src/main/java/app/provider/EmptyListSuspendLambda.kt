package app.provider

/**
 * Suspend lambda that ignores the emitted list.
 */
class EmptyListSuspendLambda {
    /**
     * Both arguments are ignored, so calling this has no effect.
     */
    suspend fun invoke(obj: Any?, it: List<*>) {
    }
}
