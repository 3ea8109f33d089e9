/*
 * Checks that a BackgroundFetcher whose provider throws NetworkError makes awaitValue raise that
 * same error instead of waiting. The five-second withTimeout turns a hang into a
 * TimeoutCancellationException, which runCatching captures, so the type check fails instead of
 * blocking the run.
 */
package r10.one.auth.internal.coroutines

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import r10.one.auth.ErrorCode
import r10.one.auth.NetworkError

/** The fetcher behind DefaultClient's service configuration. */
@RunWith(RobolectricTestRunner::class)
class BackgroundFetcherTest {
    @Test
    fun awaitValueReportsTheProvidersNetworkErrorAtOnce() = runBlocking {
        val fetcher = BackgroundFetcher<String>("service configuration", this) {
            throw NetworkError(ErrorCode.IDIO0001, "offline")
        }
        val error = runCatching { withTimeout(5_000) { fetcher.awaitValue() } }.exceptionOrNull()
        assertTrue("got $error", error is NetworkError)
    }
}
