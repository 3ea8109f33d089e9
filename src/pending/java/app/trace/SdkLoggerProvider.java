/*
 * Logger provider that folds the given processors into one LogRecordProcessor and guards its
 * shutdown. The constructor copies the list, picks a no-op processor, the sole processor or a
 * composite of all of them, and stores that choice with the resource in a LoggerProviderState.
 * Shutdown reaches that processor only on the first call, through a volatile check followed by a
 * locked double check, and close waits up to ten seconds on the result.
 */
package app.trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.common.Clock;
import app.common.CompletionResult;

import app.limits.LogLimitsSource;

import app.resource.Resource;

/**
 * Logger provider that owns the log record processors and shuts them down.
 */
public final class SdkLoggerProvider implements java.io.Closeable {

    public static final Logger logger = Logger.getLogger(SdkLoggerProvider.class.getName());

    public final LoggerProviderState state;

    public SdkLoggerProvider(
            Resource resource,
            LogLimitsSource logLimitsSource,
            ArrayList logRecordProcessors) {
        java.util.ArrayList processors = new java.util.ArrayList();
        java.util.Iterator logRecordProcessors1 = logRecordProcessors.iterator();
        while (logRecordProcessors1.hasNext()) {
            // Each element is cast here, so a list holding anything other than a
            // LogRecordProcessor fails with ClassCastException before any state is built.
            processors.add((LogRecordProcessor) logRecordProcessors1.next());
        }

        // No processor, a single one, or a composite of all of them.
        LogRecordProcessor logRecordProcessor;
        if (processors.isEmpty()) {
            logRecordProcessor = NoopLogRecordProcessor.INSTANCE;
        } else if (processors.size() == 1) {
            logRecordProcessor = (LogRecordProcessor) processors.get(0);
        } else {
            // The composite gets its own copy in the given order. For example, three processors
            // become one CompositeLogRecordProcessor that shuts down each of them.
            java.util.ArrayList result = new java.util.ArrayList(processors);
            logRecordProcessor = new CompositeLogRecordProcessor(result);
        }

        this.state =
                new LoggerProviderState(resource, logLimitsSource, logRecordProcessor);

        ConcurrentHashMap loggerMap = new ConcurrentHashMap();
        ConcurrentHashMap reporterMap = new ConcurrentHashMap();
        ConcurrentHashMap instrumentSelectorReporterMap =
                new ConcurrentHashMap();
        ConcurrentHashMap flushCallbackReporterMap = new ConcurrentHashMap();
        Collections.newSetFromMap(new IdentityHashMap());
        boolean isEnabled = logRecordProcessor instanceof NoopLogRecordProcessor;
    }

    @Override
    public String toString() {
        LoggerProviderState state = this.state;
        // The clock and limits shown are always Clock.SYSTEM and LogLimits.INSTANCE; only the
        // resource and the processor come from the state.
        return "SdkLoggerProvider{"
                + ("clock=" + Clock.SYSTEM) + ", "
                + ("resource=" + state.resource) + ", "
                + ("logLimits=" + LogLimits.INSTANCE) + ", "
                + ("logRecordProcessor=" + state.processor) +
                "}";
    }

    /** Shuts down and joins the result with a ten second timeout. */
    @Override
    public void close() {
        this.shutdown().join(10L, TimeUnit.SECONDS);
    }

    /**
     * Shuts down the log record processor. Only the first call reaches the processor; later
     * calls are logged and return {@link CompletionResult#EMPTY}.
     */
    public CompletionResult shutdown() {
        LoggerProviderState state = this.state;
        CompletionResult shutdownResult = state.shutdownResult;

        // A caller that already sees a stored result gets EMPTY instead of the first result, and
        // the repeated call is logged at INFO.
        if (shutdownResult != null) {
            logger.log(Level.INFO, "Calling shutdown() multiple times.");
            return CompletionResult.EMPTY;
        }

        synchronized (state.lock) {
            CompletionResult shutdown = state.shutdownResult;
            // The result is checked again under the lock. If two threads both passed the first
            // check, only the first runs the processor's shutdown, and the second returns that
            // same stored result.
            if (shutdown == null) {
                shutdown = state.processor.shutdown();
                state.shutdownResult = shutdown;
            }
            return shutdown;
        }
    }
}
