package r10.one.auth.internal.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When called on an [Awaitable], launches a job in [coroutineScope] that awaits its value, so
 * that the value is fetched ahead of the first call to [awaitValue].
 *
 * Warning: using this function means the usage of background threads.
 */
fun <T> Awaitable<T>.prefetchInBackground(
    coroutineScope: CoroutineScope = BackgroundJobScope,
): Awaitable<T> {
    // The launched job is neither kept nor joined, and the same receiver is returned. Failures
    // inside the job go to the scope's handler.
    this.apply { coroutineScope.launch { awaitValue() } }
    return this
}

/**
 * Defines an [Awaitable]'s mapping from a type to another.
 */
fun <T, U> Awaitable<T>.then(mapping: T.() -> U): Awaitable<U> = MappedAwaitable(this, mapping)
