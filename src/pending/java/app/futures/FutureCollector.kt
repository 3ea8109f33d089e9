package app.futures

import app.tasks.ListenableTask
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the task once at start and again for every signal the listener puts into the channel.
 */
internal class FutureCollector(
    private val future: ListenableTask
) {
    suspend operator fun FlowCollector<ListenableTask>.invoke() {
        // A conflated channel merges signals that arrive while an emit is still running, so the
        // collector gets the latest task state instead of a backlog.
        val channel = Channel<Unit>(Channel.CONFLATED)

        // Queues the first signal so the task is emitted once before any listener call.
        channel.trySend(Unit)

        val l = CampaignLoadingLambda(channel)

        future.addListener(l)

        try {
            for (item in channel) {
                emit(future)
            }
        } finally {
            // Runs on cancellation too, so the listener never outlives the collection.
            future.removeListener(l)
        }
    }
}
