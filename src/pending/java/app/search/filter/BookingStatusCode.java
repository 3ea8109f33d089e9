/*
 * Routes collection of flow.d through one of twelve collector wrappers, chosen by an integer
 * variant that is fixed at construction. collect wraps the caller's collector in a Collector,
 * FlowTransformer or SearchFlowMapper built with a fixed code. It then collects flow.d through
 * that wrapper. The suspension marker is passed back unchanged when that collect suspends, and
 * Unit is returned otherwise.
 */
package app.search.filter;

import app.flow.search.Collector;
import app.provider.SearchFlowMapper;
import app.search.filter2.FlowTransformer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BookingStatusCode implements ze.l_2 {
    /**
     * Values 0 to 10 each have their own case; any other value, whether negative or above 10,
     * falls to the default SearchFlowMapper with code 18.
     */
    public final int variant;
    /**
     * Only its d field is collected, and it is read afresh on each collect call.
     */
    public final ze.E0_2 flow;

    public BookingStatusCode(ze.E0_2 flow, int variant) {
        this.variant = variant;
        this.flow = flow;
    }

    @Override // ze.l_2
    public final Object collect(ze.m_2 flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 use Collector with codes 9 and 10, so variant 1 builds new
                // Collector(flowCollector, 10).
                Object objCollect = this.flow.d.collect(new Collector(flowCollector, 9), continuation);
                // Returning the marker as is lets the caller suspend; any other completion value
                // is replaced by Unit.
                return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
            case 1:
                Object objCollect2 = this.flow.d.collect(new Collector(flowCollector, 10), continuation);
                return objCollect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect2 : Unit.INSTANCE;
            case 2:
                // Variant 2 is the only case here that uses FlowTransformer, with code 12.
                Object objCollect3 = this.flow.d.collect(new FlowTransformer(flowCollector, 12), continuation);
                return objCollect3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect3 : Unit.INSTANCE;
            case 3:
                // Variants 3 to 9 map to SearchFlowMapper codes 7 and then 9 to 14, so code 8 is
                // never used: variant 3 gives 7, variant 4 gives 9, and variant 9 gives 14.
                Object objCollect4 = this.flow.d.collect(new SearchFlowMapper(flowCollector, 7), continuation);
                return objCollect4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect4 : Unit.INSTANCE;
            case 4:
                Object objCollect5 = this.flow.d.collect(new SearchFlowMapper(flowCollector, 9), continuation);
                return objCollect5 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect5 : Unit.INSTANCE;
            case 5:
                Object objCollect6 = this.flow.d.collect(new SearchFlowMapper(flowCollector, 10), continuation);
                return objCollect6 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect6 : Unit.INSTANCE;
            case 6:
                Object objCollect7 = this.flow.d.collect(new SearchFlowMapper(flowCollector, 11), continuation);
                return objCollect7 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect7 : Unit.INSTANCE;
            case 7:
                Object objCollect8 = this.flow.d.collect(new SearchFlowMapper(flowCollector, 12), continuation);
                return objCollect8 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect8 : Unit.INSTANCE;
            case 8:
                Object objCollect9 = this.flow.d.collect(new SearchFlowMapper(flowCollector, 13), continuation);
                return objCollect9 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect9 : Unit.INSTANCE;
            case 9:
                Object objCollect10 = this.flow.d.collect(new SearchFlowMapper(flowCollector, 14), continuation);
                return objCollect10 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect10 : Unit.INSTANCE;
            case 10:
                // Variant 10 passes over codes 15 and 16 and uses 17.
                Object objCollect11 = this.flow.d.collect(new SearchFlowMapper(flowCollector, 17), continuation);
                return objCollect11 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect11 : Unit.INSTANCE;
            default:
                Object objCollect12 = this.flow.d.collect(new SearchFlowMapper(flowCollector, 18), continuation);
                return objCollect12 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect12 : Unit.INSTANCE;
        }
    }
}
