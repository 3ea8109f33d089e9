package app.review.ui

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits 30 seconds, then sends and clears whatever is still pending. */
fun timedFlush(batcher: PendingEventBatcher): suspend CoroutineScope.() -> Unit = {
    val pending = batcher.pendingIds
    delay(TimeUnit.SECONDS.toMillis(30L))
    if (pending.isNotEmpty()) {
        // An empty list sends nothing, but flushJob below is reset either way.
        batcher.repository.api.send(pending)
        pending.clear()
    }
    batcher.flushJob = null
}
