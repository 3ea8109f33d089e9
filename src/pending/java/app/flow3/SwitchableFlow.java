/*
 * Forwards an upstream flow to a collector through a ReadListFlow built with the mapper and a
 * variant chosen from the stored mode.
 */
package app.flow3;

import ze.Flow;
import ze.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SwitchableFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final NotificationRepository mapper;

    public SwitchableFlow(Flow flow, NotificationRepository notificationRepository, int i) {
        this.mode = i;
        this.upstream = flow;
        this.mapper = notificationRepository;
    }

    @Override // ze.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 selects ReadListFlow variant 0; every other mode, e.g. 3 or -1, falls to default
        // and uses variant 1.
        switch (this.mode) {
            case 0:
                ReadListFlow readListFlow = new ReadListFlow(flowCollector, this.mapper, 0);
                Object objCollect = this.upstream.collect(readListFlow, continuation);
                // The suspension marker is returned unchanged when upstream collection suspends;
                // otherwise the finished collection yields Unit.
                return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
            default:
                ReadListFlow readListFlow2 = new ReadListFlow(flowCollector, this.mapper, 1);
                Object objCollect2 = this.upstream.collect(readListFlow2, continuation);
                return objCollect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect2 : Unit.INSTANCE;
        }
    }
}
