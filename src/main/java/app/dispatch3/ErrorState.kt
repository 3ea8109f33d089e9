package app.dispatch3

/**
 * Error state with a retry action.
 */
data class ErrorState(
    val throwable: Throwable,
    val retryAction: () -> Unit,
) : PlaybackState() {
    /**
     * Logged as "Error" rather than the class name. The retry action prints as its own toString.
     */
    override fun toString(): String = "Error(throwable=$throwable, retryAction=$retryAction)"
}
