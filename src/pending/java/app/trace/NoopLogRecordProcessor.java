package app.trace;

/**
 * An instance of {@code LogRecordProcessor} that is a no-op.
 *
 * <p>This instance is returned when no {@code LogRecordProcessor} is configured in the {@code
 * SdkLoggerProvider}.
 */
public final class NoopLogRecordProcessor implements LogRecordProcessor {
    /**
     * Inherits every default, so shutdown() and close() work only with CompletionResult.EMPTY.
     */
    public static final NoopLogRecordProcessor INSTANCE;

    static {
        INSTANCE = new NoopLogRecordProcessor();
    }

    @Override
    public String toString() {
        return "NoopLogRecordProcessor";
    }
}
