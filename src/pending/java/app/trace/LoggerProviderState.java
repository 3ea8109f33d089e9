package app.trace;

import app.common.CompletionResult;

import app.limits.LogLimitsSource;

import app.resource.Resource;

/** State of {@link SdkLoggerProvider}. */
public final class LoggerProviderState {
    /** Lock guarding the shutdown result. */
    public final Object lock = new Object();
    /** Resource reported by the provider. */
    public final Resource resource;
    /** Log processor that receives the provider's shutdown. */
    public final LogRecordProcessor processor;
    /** Result of the provider's shutdown. Non-null once shutdown has been called. */
    public volatile CompletionResult shutdownResult = null;

    /**
     * Holds the one processor SdkLoggerProvider chose: the no-op instance, a single processor or a
     * composite.
     */
    public LoggerProviderState(
            Resource resource,
            LogLimitsSource logLimitsSource,
            LogRecordProcessor processor) {
        this.resource = resource;
        this.processor = processor;
    }
}
