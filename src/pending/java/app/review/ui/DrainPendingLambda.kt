package app.review.ui

import kotlinx.coroutines.CoroutineScope

/** Sends all pending entries in a single call. */
fun drainPending(batcher: PendingEventBatcher): suspend CoroutineScope.() -> Unit = {
    batcher.repository.api.send(batcher.pendingIds)
}
