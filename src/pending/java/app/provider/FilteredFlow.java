/*
 * A Flow whose collect wraps the downstream collector in a FilterCollector and then collects the
 * upstream into it. The FilterCollector carries $expected and a mode picked by $kind.
 */
package app.provider;

import app.search.flow2.FilterCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FilteredFlow implements Flow {
    public final int $kind;
    public final Flow $upstream;
    public final boolean $expected;

    public FilteredFlow(Flow upstream, boolean z, int i) {
        this.$kind = i;
        this.$upstream = upstream;
        this.$expected = z;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 0 uses mode 2 and kind 1 uses mode 3, and both cast upstream to Ae.s_2. Any other
        // kind uses mode 0 and casts to ze.G0_2, so upstream must match its kind or
        // ClassCastException is thrown.
        switch (this.$kind) {
            case 0:
                {
                    FilterCollector collector = new FilterCollector(flowCollector, this.$expected, 2);
                    Object result = ((Ae.s_2) this.$upstream).collect(collector, continuation);
                    // COROUTINE_SUSPENDED is passed through so the caller suspends. Any other
                    // result means collection finished, and Unit is returned.
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    FilterCollector collector = new FilterCollector(flowCollector, this.$expected, 3);
                    Object result = ((Ae.s_2) this.$upstream).collect(collector, continuation);
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
            default:
                {
                    FilterCollector collector = new FilterCollector(flowCollector, this.$expected, 0);
                    Object result = ((ze.G0_2) this.$upstream).collect(collector, continuation);
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
        }
    }
}
