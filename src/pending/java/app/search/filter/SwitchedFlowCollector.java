/*
 * One class serving fourteen flow variants, chosen by a fixed index. Each collect wraps the
 * downstream collector in one of Collector, FlowTransformer, SearchFlowMapper or MappingCollector,
 * each with a fixed second argument. It then passes the source, that wrapper and the continuation
 * to ze.K0_2.k. The coroutine-suspended marker is handed back unchanged so the caller suspends,
 * and any other result becomes Unit.
 */
package app.search.filter;

import app.flow.search.Collector;
import app.provider.SearchFlowMapper;
import app.reservation2.MappingCollector;
import app.search.filter2.FlowTransformer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SwitchedFlowCollector implements ze.l_2 {
  /**
   * The same source is used by every index.
   */
  public final ze.K0_2 source;
  /**
   * Fixed at construction. It picks the wrapper on every collect call, and only the values 0
   * through 12 have their own case.
   */
  public final int index;


  public SwitchedFlowCollector(ze.K0_2 source, int index) {
    this.index = index;
    this.source = source;
  }

  // The index selects which wrapper is put around the downstream collector.
  @Override
  public final Object collect(ze.m_2 collector, Continuation continuation){
    Object result;
    // Example: index 3 wraps the collector as Collector(collector, 17), and index 8 uses
    // SearchFlowMapper(collector, 15).
    switch(index){
      case 0:
        result = ze.K0_2.k(source, new Collector(collector, 6), continuation);
        // Comparing against COROUTINE_SUSPENDED keeps suspension visible to the caller. Replacing
        // it with Unit would make the caller resume before collection ends.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 1:
        result = ze.K0_2.k(source, new Collector(collector, 7), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 2:
        result = ze.K0_2.k(source, new Collector(collector, 16), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 3:
        result = ze.K0_2.k(source, new Collector(collector, 17), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 4:
        result = ze.K0_2.k(source, new Collector(collector, 18), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 5:
        result = ze.K0_2.k(source, new Collector(collector, 27), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 6:
        result = ze.K0_2.k(source, new FlowTransformer(collector, 3), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 7:
        result = ze.K0_2.k(source, new FlowTransformer(collector, 4), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 8:
        result = ze.K0_2.k(source, new SearchFlowMapper(collector, 15), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 9:
        result = ze.K0_2.k(source, new SearchFlowMapper(collector, 25), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 10:
        result = ze.K0_2.k(source, new SearchFlowMapper(collector, 27), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 11:
        result = ze.K0_2.k(source, new MappingCollector(collector, 5), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      case 12:
        result = ze.K0_2.k(source, new MappingCollector(collector, 8), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      // Index 13, and any value outside 0 through 12 such as -1 or 42, ends up here with
      // MappingCollector(collector, 10).
      default:
        result = ze.K0_2.k(source, new MappingCollector(collector, 10), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
  }
}
