package r10.one.auth.internal.coroutines

import android.util.Log
import java.io.Closeable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import r10.one.auth.ErrorCode
import r10.one.auth.GuestLoginError
import r10.one.auth.NetworkError
import r10.one.auth.TimeoutError
import r10.one.auth.UserCancelledError

/**
 * Class that initially launches background work to fetch a value, and further awaits to retrieve
 * that value on-demand.
 *
 * Warning: using this class means the usage of background threads.
 */
internal class BackgroundFetcher<T>(
  private val resourceName: String,
  coroutineScope: CoroutineScope = BackgroundJobScope,
  private val provider: suspend () -> T
) : Awaitable<T>, Closeable {

  /**
   * Null means "no value yet", so a null result from the provider is never stored.
   */
  private val completedValue = MutableStateFlow<T?>(null)

  private val failure = MutableStateFlow<Throwable?>(null)

  /**
   * Retries the background operation multiple times until we successfully make it through. The
   * background operation is as follows:
   * ```
   * 1. Publish a message ("Initial obtaining the resource in background")
   * 2. Launch a request (with timeout)
   * ```
   *
   * Note that even if the request is blocked by system lack of internet, we'll still set a
   * timeout and be able to retry further times.
   */
  private val backgroundJob = coroutineScope.launch {
    // Any failure ends here and is stored, so awaitValue then rethrows it.
    runCatching {
      listener?.logReceived("Initial obtaining $resourceName in background (on startup)")
      initialRetryGet()?.let { completedValue.value = it }
    }.onFailure { if (it !is CancellationException) failure.value = it }
  }

  override suspend fun awaitValue(): T {
    completedValue.value?.let { return it }
    // This 30 s limit is shorter than one 60 s try, so awaitValue can time out while fetching
    // still runs.
    return withTimeoutOrNull(30_000) {
      var result: T?
      do {
        result = combine(completedValue, failure) { v, f -> f?.let { throw it } ?: v }
          .firstOrNull { it != null }
      } while (result == null)
      completedValue.firstOrNull { it != null }
    } ?: throw TimeoutError(
      ErrorCode.IDTO0006,
      "Timeout while waiting for background fetching of $resourceName"
    )
  }

  override fun valueOrNull(): T? = completedValue.value

  /**
   * Only stops fetching. A value already stored stays readable.
   */
  override fun close() {
    backgroundJob.cancel()
  }

  private suspend fun initialRetryGet(): T? {
    val jobName = "Background-$resourceName"
    var n = 1
    while (true) {
      val text = if (n == 1) "* [$jobName] Logic try $n"
      else "* [$jobName] Logic try $n after 500 ms"
      listener?.logReceived(text)
      if (Log.isLoggable("r10.one.auth.retry", Log.DEBUG)) {
        Log.d("r10.one.auth.retry", text)
      }
      // The listed errors end at once. Any other error, including the per-try timeout, is retried.
      // At worst there are 3 tries: 3 × 60 s + 2 × 0.5 s = 181 s.
      try {
        return fetchFromProvider().asSuccessResult().getOrNull()
      } catch (e: StopRetryException) {
        throw e.wrapped
      } catch (e: NetworkError) {
        throw e
      } catch (e: GuestLoginError) {
        throw e
      } catch (e: UserCancelledError) {
        throw e
      } catch (e: Exception) {
        if (n >= 3) {
          throw e
        }
        delay(500)
        ++n
      }
    }
  }

  private suspend fun fetchFromProvider() = withTimeout(60_000L) { provider() }
}
