package r10.one.auth.internal.coroutines

/**
 * A value that is, or will be, available: read it now or wait for it.
 */
interface Awaitable<T> {
    fun valueOrNull(): T?

    suspend fun awaitValue(): T
}
