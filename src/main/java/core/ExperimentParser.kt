package core

/** Turns a response body into a result. */
interface ExperimentParser<T> {
    fun parse(message: String, callback: ExperimentsCallback<T>)
}

interface ExperimentsCallback<T> {
    fun onSuccess(result: T)

    fun onError(error: Throwable)
}
