/*
 * Ends a flush cycle on an EventQueue and ignores its argument. In mode 0 it takes the
 * pendingEvents lock, clears the flushing flag and calls beginFlush. It then submits every
 * non-null pending event to the executor service as a TaskRunnable and empties the list. Any
 * failure while submitting is logged and passed to AnalyticsClient.errorCallback if one is set.
 */
package analytics.rat

import analytics.AnalyticsClient
import analytics.ExecutorHolder
import app.tasks.TaskRunnable
import errors.AnalyticsException

// Mode 0 submits the pending events for processing, any other mode only resets the flush state.
internal class PendingEventsFlushLambda(
    private val tracker: EventQueue,
    private val executor: ExecutorHolder,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Other code that locks on the same list cannot change it while this code iterates
                // over it and clears it.
                synchronized(tracker.pendingEvents) {
                    tracker.flushing.set(false)
                    executor.beginFlush()
                    try {
                        for (event in tracker.pendingEvents) {
                            if (event != null) {
                                executor.executorService.submit(TaskRunnable(13, executor, event))
                            }
                        }
                    } catch (e: Exception) {
                        EventQueue.logger.error(
                            e,
                            "\ud83d\udca5 %d pending events were dropped from processing. This should not happen, please report it to the analytics SDK team https://wiki.example/analytics-sdk",
                            tracker.pendingEvents.size
                        )
                        AnalyticsClient.errorCallback?.invoke(
                            AnalyticsException("${tracker.pendingEvents.size} pending events were dropped from processing", e)
                        )
                    }
                    // This runs whether or not submission threw, so events that were not submitted
                    // are discarded rather than kept for a later flush.
                    tracker.pendingEvents.clear()
                }
            }
            else -> {
                tracker.flushing.set(false)
                executor.beginFlush()
            }
        }
    }
}
