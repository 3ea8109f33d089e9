/*
 * Dispatches collection the same way BookingStatusCode does, but collects source itself rather
 * than a field of it. collect wraps the caller's collector in one of seven wrappers picked by
 * variant. It passes back the suspension marker when the inner collect suspends and returns Unit
 * otherwise.
 */
package app.search.filter;

import app.flow.search.Collector;
import app.provider.SearchFlowMapper;
import app.search.filter2.FlowTransformer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FaqInfoSections implements ze.l_2 {
    /**
     * 0 and 1 pick Collector codes 8 and 11, 2 and 3 pick FlowTransformer codes 0 and 7, and 4 and
     * 5 pick SearchFlowMapper codes 5 and 19. Any other value, negative or above 5, falls to
     * SearchFlowMapper code 20.
     */
    public final int variant;
    public final Ae.s_2 source;

    public FaqInfoSections(Ae.s_2 source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override // ze.l_2
    public final Object collect(ze.m_2 flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object objCollect = this.source.collect(new Collector(flowCollector, 8), continuation);
                // A wrapper sharing a code with one in BookingStatusCode, such as Collector 11
                // here, still differs from it because a different source is collected.
                return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
            case 1:
                Object objCollect2 = this.source.collect(new Collector(flowCollector, 11), continuation);
                return objCollect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect2 : Unit.INSTANCE;
            case 2:
                Object objCollect3 = this.source.collect(new FlowTransformer(flowCollector, 0), continuation);
                return objCollect3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect3 : Unit.INSTANCE;
            case 3:
                Object objCollect4 = this.source.collect(new FlowTransformer(flowCollector, 7), continuation);
                return objCollect4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect4 : Unit.INSTANCE;
            case 4:
                Object objCollect5 = this.source.collect(new SearchFlowMapper(flowCollector, 5), continuation);
                return objCollect5 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect5 : Unit.INSTANCE;
            case 5:
                Object objCollect6 = this.source.collect(new SearchFlowMapper(flowCollector, 19), continuation);
                return objCollect6 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect6 : Unit.INSTANCE;
            default:
                Object objCollect7 = this.source.collect(new SearchFlowMapper(flowCollector, 20), continuation);
                return objCollect7 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect7 : Unit.INSTANCE;
        }
    }
}
