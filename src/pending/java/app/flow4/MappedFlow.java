/*
 * Flow that maps upstream values by wrapping the downstream collector in a MappedCollector holding
 * the mapper, then collecting upstream into that wrapper.
 */
package app.flow4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import flow.Flow3;
import flow.FlowCollector;

public final class MappedFlow implements Flow3 {
    public final int mode;
    public final Flow3 upstream;
    public final FlowMapper mapper;

    public MappedFlow(Flow3 upstream, FlowMapper mapper, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (mode) {
            case 0: {
                MappedCollector mappedCollector = new MappedCollector(collector, mapper, 0);
                Object result = upstream.collect(mappedCollector, continuation);
                // If upstream suspended, its marker is passed back so the caller suspends too.
                // Otherwise collection has finished and Unit is returned.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            // Any mode other than 0, such as 2, behaves exactly like mode 1.
            default: {
                MappedCollector mappedCollector = new MappedCollector(collector, mapper, 1);
                Object result = upstream.collect(mappedCollector, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }
    }
}
