package app.lockfree

/**
 * Pass this where a (Throwable) -> Unit is required to discard exceptions.
 */
object NoOpExceptionHandler : (Throwable) -> Unit {

    /**
     * Ignores the given throwable.
     */
    override fun invoke(exception: Throwable): Unit {}
}
