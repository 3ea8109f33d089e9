package app.trace;

import java.util.concurrent.TimeUnit;

import app.common.CompletionResult;

/**
 * Processor of log records that can be shut down and closed.
 */
public interface LogRecordProcessor extends java.io.Closeable {
    /**
     * Returns {@link CompletionResult#EMPTY} by default.
     */
    default CompletionResult emptyResult() {
        return CompletionResult.EMPTY;
    }

    /**
     * Shuts down this processor; delegates to {@link #emptyResult()} by default.
     */
    default CompletionResult shutdown() {
        return emptyResult();
    }

    /**
     * Shuts down this instance and joins the result with a ten second timeout.
     */
    @Override
    default void close() {
        // Blocks the caller for up to ten seconds on shutdown; the return value of join is
        // ignored.
        shutdown().join(10L, TimeUnit.SECONDS);
    }
}
