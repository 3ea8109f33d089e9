package r10.one.auth.internal.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The background job scope is meant to be used for any async jobs required for the SDK
 * to function. Any errors produced by a background job will be silently ignored.
 */
object BackgroundJobScope : CoroutineScope {
  /**
   * SupervisorJob stops one failed job from cancelling the others, and the empty handler drops
   * uncaught errors instead of crashing.
   */
  override val coroutineContext: CoroutineContext =
    Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
}
