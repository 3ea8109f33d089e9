package app.trace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.CompletionResult;

/**
 * {@link CompositeLogRecordProcessor} forwards calls to several processors, in the order they
 * were passed to the constructor, and combines their results.
 *
 * <p>Only the first call to {@link #shutdown()} reaches the processors.
 */
public final class CompositeLogRecordProcessor implements LogRecordProcessor {
    public final ArrayList processors;
    public final AtomicBoolean shutdownCalled = new AtomicBoolean(false);

    /**
     * Constructs a {@code CompositeLogRecordProcessor} from a list of {@link LogRecordProcessor}s.
     */
    public CompositeLogRecordProcessor(ArrayList processors) {
        // The list is kept as given, not copied; SdkLoggerProvider passes a fresh list of its own.
        this.processors = processors;
    }

    /**
     * Asks each child in list order and merges their results with CompletionResult.ofAll.
     */
    @Override
    public CompletionResult emptyResult() {
        ArrayList logRecordProcessor = this.processors;
        ArrayList result = new ArrayList(logRecordProcessor.size());
        Iterator logRecordProcessor1 = logRecordProcessor.iterator();
        while (logRecordProcessor1.hasNext()) {
            result.add(((LogRecordProcessor) logRecordProcessor1.next()).emptyResult());
        }
        CompletionResult all = CompletionResult.ofAll(result);
        return all;
    }

    @Override
    public CompletionResult shutdown() {
        // getAndSet checks and marks in one atomic step, so concurrent callers cannot both shut
        // the children down; every later call gets EMPTY without touching them.
        boolean andSet = this.shutdownCalled.getAndSet(true);
        if (andSet) {
            return CompletionResult.EMPTY;
        }
        ArrayList logRecordProcessor = this.processors;
        ArrayList result = new ArrayList(logRecordProcessor.size());
        Iterator logRecordProcessor1 = logRecordProcessor.iterator();
        while (logRecordProcessor1.hasNext()) {
            result.add(((LogRecordProcessor) logRecordProcessor1.next()).shutdown());
        }
        CompletionResult all = CompletionResult.ofAll(result);
        return all;
    }
}
