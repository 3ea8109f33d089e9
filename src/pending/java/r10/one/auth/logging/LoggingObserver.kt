package r10.one.auth.logging

import android.content.Context
import r10.one.auth.telemetry.InternalApi
import r10.one.auth.telemetry.OTelTracer

/** The [LoggingObserver] will forward the current [LoggingEvent] to all [LoggingExtension]s. */
internal object LoggingObserver {
    /** Registered extensions. */
    var registeredExtensions = mutableSetOf<LoggingExtension>()

    /** Log [loggingEvent] on all the registered [LoggingExtension]s. */
    fun log(loggingEvent: LoggingEvent) {
        // With no registered extension the event is dropped.
        if (registeredExtensions.isEmpty()) {
            // Otherwise, discard all log calls, by default
        } else {
            registeredExtensions.forEach { it.logReceived(loggingEvent) }
        }
    }

    /** Registers this extension to the [LoggingObserver]. */
    fun register(loggingExtension: LoggingExtension) {
        // Stored in a set, so registering an equal extension again adds nothing and it is not
        // called twice.
        registeredExtensions.add(loggingExtension)
    }

    /** Start listening for [LoggingCore] spans sent by [OTelTracer]. */
    @InternalApi
    fun startListeningForOTel(context: Context) {
        // Spans reach only LoggingCore extensions. The context passed here is reused for every
        // later batch.
        OTelTracer.register { spans ->
            registeredExtensions.forEach {
                if (it is LoggingCore) {
                    it.oTelReceived(spans, context)
                }
            }
        }
    }
}
