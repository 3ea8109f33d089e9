/*
 * Same shape as CollectEmitContinuation. It keeps the paused state of a FlowTransformer emit call,
 * stores the resumed result, flags the label, and calls emit again with itself so the call
 * continues where it stopped.
 */
package app.provider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.search.filter2.FlowTransformer;

public final class FlowTransformerEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransformer collector;

    public FlowTransformerEmitContinuation(FlowTransformer collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the re-entry as a resumption of the suspended emit
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
