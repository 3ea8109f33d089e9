package r10.one.auth.internal.coroutines

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Merges values from this channel with compress while the consumer lags; the result closes with
 * the source's cause.
 */
fun <T : Any> ReceiveChannel<T>.compress(
    coroutineScope: CoroutineScope,
    timeoutBeforeCancellingCurrent: Duration = 50.milliseconds,
    compress: (current: T, next: T) -> T,
): ReceiveChannel<T> {
    val resultChannel = Channel<T>()
    val source = this

    coroutineScope.launch {
        fun onClosed(throwable: Throwable?) {
            resultChannel.close(throwable)
            this@launch.cancel()
            this@launch.ensureActive()
        }

        var current = source.receiveCatching()
            .onClosed { onClosed(it) }
            .getOrThrow()

        while (true) {
            // Fold in everything that is already available without suspending
            val next = source.tryReceive()
                .onClosed { resultChannel.send(current); onClosed(it) }
                .getOrNull()

            if (next != null) {
                current = compress(current, next)
                continue
            }

            val valueToSend = current
            // Sent from a child job so the loop keeps receiving; send may suspend until
            // the consumer takes the value.
            val sendJob = launch {
                resultChannel.send(valueToSend)
            }

            val waitValue = source.receiveCatching()
                .onClosed { sendJob.join(); onClosed(it) }
                .getOrThrow()

            // Give the pending send some time to complete before superseding it
            withTimeoutOrNull(timeoutBeforeCancellingCurrent) {
                sendJob.join()
            }

            // A send not finished within the timeout is dropped; its value is still in current, so
            // the next send carries it merged.
            sendJob.cancel()

            current = compress(current, waitValue)
        }
    }

    return resultChannel
}
