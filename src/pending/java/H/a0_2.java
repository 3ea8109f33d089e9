/*
 * Holds the pager defaults and helpers. The static block builds a shared empty J_2 result b and an
 * X_2. a() turns a page index into a non-negative offset using a measure result's sizes and its
 * snap position. rememberPagerState remembers a Z_2 factory keyed on its three inputs, hands it to
 * rememberSaveable, and then updates the restored state's page count on every call.
 */
package H;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.g1_2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import z.v0_2;

public abstract class a0_2 {
    public static final float a;
    public static final J_2 b;
    public static final X_2 c;

    static {
        a = 56;
        List items = CollectionsKt.emptyList();
        v0_2 orientation = v0_2.Horizontal;
        A.u_2 snapPosition = A.u_2.c;
        F.T layoutInfo = new F.T(2);
        Be.d_2 coroutineScope = we.F_2.a(EmptyCoroutineContext.INSTANCE);
        // Empty horizontal result. Its j is null, so calling a() on it always returns null.
        b = new J_2(items, 0, 0, 0, orientation, 0, 0, 0, snapPosition, layoutInfo, coroutineScope);
        c = new X_2();
    }

    public static final long a(J_2 measureResult, int pageIndex) {
        // The cast to long is applied before multiplying, so the product cannot overflow int.
        // Example: b = 100, c = 20, f = 0, d = 0 and page 3 give 3 * 120 - 20 = 340.
        long pageToLeft = (long) pageIndex * (measureResult.b + measureResult.c) + (-measureResult.f) + measureResult.d - measureResult.c;
        // Horizontal layouts read the upper half packed by b(); vertical ones read the lower half.
        int layoutSize = (int) (measureResult.e == v0_2.Horizontal ? measureResult.b() >> 32 : measureResult.b() & 0xffffffffL);
        int snappedSize = measureResult.o.b(layoutSize, measureResult.b, -measureResult.f, measureResult.d);
        // The snap value is clamped to [0, layoutSize] first. With layoutSize 400 and snappedSize
        // 150, page 3 gives 340 - 250 = 90. Page 0 gives -270, which is raised to 0.
        return RangesKt.coerceAtLeast(pageToLeft - (layoutSize - RangesKt.coerceIn(snappedSize, 0, layoutSize)), 0L);
    }

    public static final W_2 rememberPagerState(int initialPage, float initialPageOffsetFraction, Function0<Integer> pageCount, Composer composer, int changed, int defaults) {
        // Bit 1 of defaults means the caller left initialPage unset; bit 2 means the same for the
        // offset fraction.
        if ((defaults & 1) != 0) {
            initialPage = 0;
        }
        if ((defaults & 2) != 0) {
            initialPageOffsetFraction = 0.0f;
        }
        Object[] inputs = new Object[0];
        w4.e_2 saver = e_2.I;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changedPage = (changed & 0xe ^ 6) > 4 && composerImpl.g(initialPage) || (changed & 6) == 4;
        boolean changedOffset = (changed & 0x70 ^ 0x30) > 32 && composerImpl.f(initialPageOffsetFraction) || (changed & 0x30) == 32;
        boolean changedPageCount = (changed & 0x380 ^ 0x180) > 256 && composerImpl.i(pageCount) || (changed & 0x180) == 256;

        Object stateFactory = composerImpl.P();

        // The Z_2 factory is rebuilt only when one of the three inputs changes or the slot is
        // empty.
        if (changedPage | changedOffset | changedPageCount || stateFactory == androidx.compose.runtime.n_2.a) {
            stateFactory = new Z_2(initialPage, initialPageOffsetFraction, pageCount);
            composerImpl.n0(stateFactory);
        }

        // rememberSaveable restores or creates the e_2 through the factory. The next line writes
        // pageCount into H_3 on every call, so even a restored state uses the latest provider.
        e_2 pagerState = (e_2) j0.c_2.rememberSaveable(inputs, saver, null, (Function0) stateFactory, composerImpl, 0, 4);
        ((g1_2) pagerState.H_3).setValue(pageCount);
        return pagerState;
    }
}
