package r10.one.auth.logging

/** A receiver of the SDK's logging events, registered with [LoggingObserver]. */
internal interface LoggingExtension {
    fun logReceived(loggingEvent: LoggingEvent)
}

/** One logging event of the SDK. */
internal data class LoggingEvent(val message: String)

/** Registers the SDK's own logging core (RAT events for its spans) once per client build. */
internal fun initializeIdSdkTracing(version: String, clientId: String) {
    LoggingObserver.register(LoggingCore(version, clientId))
}
