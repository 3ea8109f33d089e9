/*
 * Queues event JSON strings in a persistent queue and delivers them to the RAT endpoint in batches
 * from a recurring scheduled task. Each tick runs attemptDelivery, which checks, under a lock on
 * eventCount, that no request is in flight, that the queue holds events and that the network is
 * up, and then hands sendPayload to the executor. sendPayload reads up to 16 records and
 * sendRecords posts them; only a successful response deletes them. The requestInFlight flag and
 * the cached eventCount, where -1 means unknown, are shared by the scheduler threads, the executor
 * and the HTTP callbacks. With no network the recurring task is rescheduled with a growing
 * backoff, and a queue that stays empty has its connection closed after an idle delay.
 */
package com.valvilio.tech.mobile.analytics

import android.content.Context
import com.valvilio.tech.mobile.analytics.utils.NetworkUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

/**
 * The class in charge of queuing event for delivery to RAT backend.
 */
internal class RealRatBackend(
    private val eventPayloadQueue: ClosableQueue<String>,
    private val executor: ExecutorService,
    private val client: RatHttpClient,
    schedulingStrategy: SchedulingStrategy?,
    context: Context,
    private val network: NetworkUtil = NetworkUtil(context)
) : RatBackend() {
    /**
     * Never assigned in this class, so the recurring period always falls back to the clamped
     * strategy delay.
     */
    private var recurringIntervalMs: Long? = null
    /**
     * Handle of the current recurring task, kept so that each reschedule can cancel the previous
     * task before it starts another.
     */
    private var recurringDeliveryFuture: ScheduledFuture<*>? = null
    /**
     * Pending idle close of the queue connection; a non-null future that is not done means a close
     * is already scheduled.
     */
    private var queueClosingFuture: ScheduledFuture<*>? = null
    private val logger: AnalyticsLogger = AnalyticsLogger()
    /**
     * Cached number of stored events, where -1 makes hasEventsToSend recount through
     * eventPayloadQueue.size(); the object also serves as the lock for attemptDelivery.
     */
    private val eventCount = AtomicInteger(-1)
    private val schedulingStrategy =
        schedulingStrategy ?: RealSchedulingStrategy.getDefaultStrategy()

    /**
     * Runs the recurring delivery, one-off deliveries and the idle queue close, so several of
     * these can run at the same time.
     */
    private val scheduler = ScheduledThreadPoolExecutor(10)

    private val backoffMillis = AtomicLong(BACKOFF_MIN_MS)
    /**
     * True while the recurring task runs on a backoff delay instead of the strategy's own delay.
     */
    private val rescheduled = AtomicBoolean(false)

    /**
     * A tick that finds this set skips delivery, so a second batch is not started while one is
     * pending.
     */
    private val requestInFlight = AtomicBoolean(false)

    init {
        registerNetworkCallback(0)
        // Cancelled futures leave the scheduler queue at once, because the recurring task and the
        // close task are cancelled and replaced often.
        scheduler.removeOnCancelPolicy = true
        scheduleRecurringDelivery(this.schedulingStrategy)
    }

    /**
     * i counts retries: a failure at i = 0 retries once with i = 1, and a second failure goes to
     * errorCallback.
     */
    private fun registerNetworkCallback(i: Int) {
        try {
            network.registerCallback()
        } catch (e: Exception) {
            if (i < 1) {
                registerNetworkCallback(i + 1)
            } else {
                RealAnalyticsManager.errorCallback?.invoke(
                    AnalyticsException("Network callback registration failed", e)
                )
            }
        }
    }

    override fun addEvent(event: String?) {
        event?.let { eventJson ->
            executor.submit {
                eventPayloadQueue.insertRecord(eventJson)
                // An unknown count (-1) stays unknown so the next check recounts the stored rows.
                eventCount.updateAndGet { if (it < 0) it else it + 1 }
                // Network is back after a backoff: reset it and restore the regular schedule.
                if (rescheduled.get() && network.isNetworkAvailable()) {
                    backoffMillis.set(BACKOFF_MIN_MS)
                    rescheduled.set(false)
                    // Cancels the backoff task and restarts at the strategy delay; the default
                    // value of 1 s gives a first run and a period of 1000 ms.
                    scheduleRecurringDelivery(schedulingStrategy)
                }
            }
        }

    }

    /**
     * Called to schedule a one-time data delivery.
     * @param strategy contains the rate at which events are delivered in seconds
     */
    override fun scheduleDelivery(strategy: SchedulingStrategy) {
        // The one-shot run passes through the same in-flight, event and network checks as the
        // recurring task.
        val delayInSeconds = RealSchedulingStrategy.clampDelaySeconds(strategy)
        logger.debug("scheduling delivery in %d seconds", delayInSeconds)
        try {
            scheduler.schedule(
                ::attemptDelivery,
                delayInSeconds * 1000L,
                TimeUnit.MILLISECONDS
            )
        } catch (e: Exception) {
            RealAnalyticsManager.errorCallback?.invoke(
                AnalyticsException("Failed to schedule single delivery.", e)
            )
        }
    }

    /**
     * Sends events to the server if there are valid conditions for delivery.
     * Conditions require no other request in flight, at least one event to
     * send, and network connectivity.
     * Backs off delivering events if there is no internet connectivity.
     */
    private fun attemptDelivery() {
        // ensureNetwork grows the backoff and reschedules, so it runs last, only when nothing is
        // in flight and there are events. The lock stops two scheduler threads from both passing
        // the checks.
        synchronized(eventCount) {
            if (canSendRequest() && hasEventsToSend() && ensureNetwork()) {
                // Set under the lock before submitting, so a tick that arrives before sendPayload
                // starts is skipped.
                requestInFlight.set(true)
                executor.submit(::sendPayload)
            }
        }
    }

    private fun sendRecords(events: Collection<String>) {
        logger.debug("Starting request to send %d events to RAT", events.size)
        // Records are not removed here, so a batch that fails is read again on a later tick.
        client.sendBytes(buildRequestBody(events.toString()), { response ->
            if (response.isSuccessful) {
                onSendSuccess(events.size)
            } else {
                logger.debug("Failed to deliver %d events to RAT", events.size)
                // The count is marked unknown so that the next tick recounts it from the store.
                eventCount.set(-1)
                requestInFlight.set(false)
            }
        }, { error ->
            logger.error(error, "Failed to deliver %d events to RAT", events.size)
            eventCount.set(-1)
            requestInFlight.set(false)
        })
    }

    private fun cancelQueueClosing() {
        // Passing true also interrupts a close that is already running, as well as cancelling a
        // pending one.
        queueClosingFuture?.cancel(true)
    }

    /**
     * The body becomes cpkg_none=<body>, and toByteArray encodes it as UTF-8 to match the
     * request's content type.
     */
    private fun buildRequestBody(body: String) =
        String.format("%s=%s", RAT_EVENT_KEY, body).toByteArray()

    private fun ensureNetwork(): Boolean {
        if (!network.isNetworkAvailable()) {
            logger.debug("Rescheduling deliver due to no network connection.")
            val currentDelayMs = backoffMillis.get()
            // From 30000 ms the next delay becomes 60000 ms plus 1000 to 30000 ms of jitter,
            // because nextInt(30) gives 0 to 29. The result is 61000 to 90000 ms, while the task
            // scheduled just below still uses the previous 30000 ms as its first delay.
            backoffMillis.set((currentDelayMs * BACKOFF_MULT) + (Random.nextInt(BACKOFF_MAX_JITTER_SEC) * 1000L + 1000))
            rescheduled.set(true)
            scheduleRecurringDelivery(schedulingStrategy, currentDelayMs)
            return false
        }
        // With the network back, the backoff state is cleared so that a later loss of network
        // starts again at 30 s.
        rescheduled.set(false)
        //reset backoff
        backoffMillis.set(BACKOFF_MIN_MS)
        return true
    }

    private fun canSendRequest(): Boolean {
        if (requestInFlight.get()) {
            logger.debug("Skipping request delivery because there already is a request in flight")
            return false
        }
        return true
    }
    private fun hasEventsToSend(): Boolean {
        if (eventCount.get() <= -1) {
            // -1 => we need to check how many events are in db
            eventCount.set(eventPayloadQueue.size())
        }
        // With zero events the in-flight flag is also cleared and the idle close of the queue is
        // armed.
        if (eventCount.get() <= 0) {
            logger.debug("Skipping request delivery there are no events to deliver to RAT")
            requestInFlight.set(false)
            //if there are still no events after the idle time, close queue.
            scheduleQueueClosing()
            return false
        }
        return true
    }

    /**
     * Returns the live flag object itself, so callers see and affect the same state as this class.
     */
    fun getRequestInFlight(): AtomicBoolean {
        return requestInFlight
    }

    /**
     * Deletion and the count update are queued on the executor. The flag is cleared only after
     * deletion, so no tick can read the same rows again before they are gone.
     */
    fun onSendSuccess(sentEventsCount: Int) {
        executor.submit {
            logger.debug("Successfully delivered %d events to RAT", sentEventsCount)
            if (eventPayloadQueue.deleteRecords(sentEventsCount)) {
                // For example, a count of 20 with 16 sent leaves 4.
                eventCount.addAndGet(-1 * sentEventsCount)
                logger.debug(
                    "Deleted %d events from event db, %d events remaining ",
                    sentEventsCount,
                    eventCount.get()
                )
            } else {
                logger.warn(
                    "Failed to delete %d events from event db",
                    sentEventsCount
                )
                eventCount.set(-1)
            }
            requestInFlight.set(false)
        }
    }

    /**
     * Normally reached through attemptDelivery with the flag already set. Each path here either
     * clears the flag or leaves it set for the HTTP callbacks to clear.
     */
    fun sendPayload() {
        /** take max TAKE_SIZE items **/
        val payload = try {
            eventPayloadQueue.getRecords(TAKE_SIZE)
        } catch (error: Exception) {
            RealAnalyticsManager.errorCallback?.invoke(
                AnalyticsException("An error occurred while retrieving payload from database.", error)
            )
            logger.error(
                error,
                "An error occurred while retrieving payload from database."
            )
            requestInFlight.set(false)
            //if there are still no events after the idle time, close queue.
            scheduleQueueClosing()
            return
        }
        // An empty batch clears the in-flight flag.
        if (payload.size == 0) {
            requestInFlight.set(false)
            return
        }
        // Set again for calls that reach sendPayload directly rather than through attemptDelivery.
        requestInFlight.set(true)
        // A batch is going out, so a pending idle close must not shut the queue while the batch is
        // sent.
        cancelQueueClosing()

        logger.debug("RAT PAYLOAD ->\n%s", payload.toString())
        sendRecords(payload)
    }

    fun scheduleQueueClosing() {
        // A pending close is kept rather than restarted, so the 30 s wait runs from the first
        // empty check.
        if (queueClosingFuture != null && !queueClosingFuture!!.isDone) return
        try {
            queueClosingFuture = scheduler.schedule({
                // Checked when the timer fires, because a request may have started during the 30
                // s.
                if (!requestInFlight.get()) {
                    eventPayloadQueue.closeConnection()
                }
            }, 30000L, TimeUnit.MILLISECONDS)
        } catch(e: Exception) {
            RealAnalyticsManager.errorCallback?.invoke(
                AnalyticsException("Failed to schedule Queue closing.", e)
            )
        }

    }


    private fun scheduleRecurringDelivery(
        strategy: SchedulingStrategy,
        delay: Long? = null
    ) {
        // Only one recurring task exists at a time, because the old one is cancelled first.
        recurringDeliveryFuture?.cancel(true)
        val delaySeconds = RealSchedulingStrategy.clampDelaySeconds(strategy)
        // A strategy value of 0 gives max(100, 0) = 100 ms, and a value of 90 is clamped to 60,
        // giving 60000 ms.
        val delayMs = Math.max(MIN_AUTO_SEND_DELAY_MS, delaySeconds * 1000L)
        try {
            // The first run uses the given backoff delay when present and delayMs otherwise.
            recurringDeliveryFuture = scheduler.scheduleAtFixedRate(
                // Any scheduled recurring delivery requires network connectivity
                ::attemptDelivery,
                delay ?: delayMs,
                recurringIntervalMs ?: delayMs,
                TimeUnit.MILLISECONDS
            )
        } catch (e: Exception) {
            RealAnalyticsManager.errorCallback?.invoke(
                AnalyticsException("Failed to schedule recurring delivery.", e)
            )
        }
    }

    companion object {
        /**
         * Max number of events taken from the queue for a single request.
         * */
        private const val TAKE_SIZE = 16

        /**
         * Key used for event
         */
        private const val RAT_EVENT_KEY = "cpkg_none"

        /**
         * This floor keeps a 0 s strategy from handing scheduleAtFixedRate a zero period, which it
         * rejects with IllegalArgumentException.
         */
        private const val MIN_AUTO_SEND_DELAY_MS = 100L

        /**
         * binary exponential backoff with random jitter, start delay 30sec
         */
        private const val BACKOFF_MULT = 2
        private const val BACKOFF_MIN_MS = 30000L
        private const val BACKOFF_MAX_JITTER_SEC = 30
    }
}
