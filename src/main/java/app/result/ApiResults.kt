package app.result

/**
 * The result of a call: Success carries the value, Failure the error. Imported by the callers under
 * several names (ApiResult, Result2, Success, Failure) through import aliases.
 */
sealed class ApiResults<out T, out E> {
    data class Success<out T>(val value: T) : ApiResults<T, Nothing>()

    data class Failure<out E>(val error: E) : ApiResults<Nothing, E>()
}
