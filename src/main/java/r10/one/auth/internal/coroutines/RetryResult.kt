package r10.one.auth.internal.coroutines

/**
 * Outcome of a retried operation: a value, or the error that ended the retries.
 */
sealed class RetryResult<out T> {
    data class Success<out T>(val value: T) : RetryResult<T>()
    data class Failure(val exception: Throwable) : RetryResult<Nothing>()

    fun getOrNull(): T? = (this as? Success)?.value

    fun getOrThrow(): T = when (this) {
        is Success -> value
        is Failure -> throw exception
    }

    inline fun onFailure(action: (Throwable) -> Unit): RetryResult<T> {
        if (this is Failure) action(exception)
        return this
    }
}

fun <T> T.asSuccessResult(): RetryResult<T> = RetryResult.Success(this)

fun Throwable.asFailureResult(): RetryResult<Nothing> = RetryResult.Failure(this)

/**
 * Thrown inside a retry loop to stop it at once with [wrapped] as the failure.
 */
class StopRetryException(val wrapped: Throwable) : Exception(wrapped)
