/*
 * Holds the result of one pager measure pass: the measured pages, the sizes and paddings, the
 * current page and its offset fraction, plus a wrapped J0.Q_2 that d, i, j, k and l delegate to.
 * a() tries to scroll by delta without remeasuring. It shifts every page in the three lists in
 * place and returns a copy that shares those lists with a new offset and index, or returns null
 * when the pages would no longer cover the layout.
 */
package H;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import z.v0_2;

public final class J_2 implements J0.Q_2 {
    /**
     * Measured pages. a() needs this list non-empty and shifts each page in place.
     */
    public final List a;
    public final int b;
    public final int c;
    public final int d;
    public final v0_2 e;
    public final int f;
    public final int g;
    public final boolean h;
    public final int i;
    /**
     * Null in the short-constructor form, which makes a() always return null.
     */
    public final l_2 j;
    public final l_2 k;
    /**
     * Offset fraction; a() only accepts results strictly between -0.5 and 0.5.
     */
    public final float l;
    public final int m;
    public final boolean n;
    public final A.v_2 o;
    /**
     * Wrapped layout result behind d, i, j, k and l, and the source of the size packed by b().
     */
    public final J0.Q_2 p;
    public final boolean q;
    /**
     * Extra page lists that a() shifts along with a; the short constructor leaves them empty.
     */
    public final List r;
    public final List s;
    public final we.E_2 t;

    public J_2(List items, int pageSize, int pageSpacing, int beforeContentPadding,
                              v0_2 orientation, int afterContentPadding, int afterContentPadding2, boolean reverseLayout,
                              int visibleItemCount, l_2 currentPage, l_2 currentPageOffsetPage,
                              float currentPageOffset, int currentPageIndex, boolean canScrollForward, A.v_2 snapPosition,
                              J0.Q_2 layoutInfo, boolean isEmpty, List beforePageItems, List afterPageItems, we.E_2 coroutineScope) {
        this.a = items;
        this.b = pageSize;
        this.c = pageSpacing;
        this.d = beforeContentPadding;
        this.e = orientation;
        this.f = afterContentPadding;
        this.g = afterContentPadding2;
        this.h = reverseLayout;
        this.i = visibleItemCount;
        this.j = currentPage;
        this.k = currentPageOffsetPage;
        this.l = currentPageOffset;
        this.m = currentPageIndex;
        this.n = canScrollForward;
        this.o = snapPosition;
        this.p = layoutInfo;
        this.q = isEmpty;
        this.r = beforePageItems;
        this.s = afterPageItems;
        this.t = coroutineScope;
    }

    /**
     * Short form used for an empty result: no current pages (null), offset 0, index 0,
     * reverseLayout false, n false, q false and empty extra lists.
     */
    public J_2(List items, int pageSize, int pageSpacing, int beforeContentPadding,
                              v0_2 orientation, int afterContentPadding, int afterContentPadding2,
                              int visibleItemCount, A.v_2 snapPosition, J0.Q_2 layoutInfo, we.E_2 coroutineScope) {
        this(items, pageSize, pageSpacing, beforeContentPadding, orientation, afterContentPadding, afterContentPadding2,
                false, visibleItemCount, null, null, 0.0f, 0, false, snapPosition, layoutInfo, false,
                CollectionsKt.emptyList(), CollectionsKt.emptyList(), coroutineScope);
    }

    // Moves the measured pages by delta when they still cover the layout; returns null otherwise.
    public final J_2 a(int delta) {
        // Example: b = 100 and c = 20 give a step of 120 per page.
        int pageStep = this.b + this.c;
        if (this.q || this.a.isEmpty() || this.j == null) {
            return null;
        }

        // With m = 30 and a step of 120, delta 10 gives 20 and is accepted, while delta 40 gives
        // -10 and returns null.
        int newCurrentPageIndex = this.m - delta;
        if (newCurrentPageIndex < 0 || newCurrentPageIndex >= pageStep) {
            return null;
        }

        float deltaFraction = pageStep != 0 ? ((float) delta / pageStep) : 0.0f;
        // With l = 0.1, delta 10 and a step of 120, the new offset is 0.1 - 0.083, about 0.017,
        // which stays inside the half-page bound.
        float newOffset = this.l - deltaFraction;
        if (this.k == null || newOffset >= 0.5f || newOffset <= -0.5f) {
            return null;
        }

        l_2 firstItem = (l_2) CollectionsKt.first(this.a);
        l_2 lastItem = (l_2) CollectionsKt.last(this.a);
        // Room left before the first or last page stops covering the edges f and g. Scrolling
        // backward measures from each page's m plus one step; scrolling forward measures the
        // distance from m up to f and g.
        int availableSpace = delta < 0
                ? Math.min(firstItem.m + pageStep - this.f, lastItem.m + pageStep - this.g)
                : Math.min(this.f - firstItem.m, this.g - lastItem.m);

        // The room must strictly exceed the size of delta; equal room returns null.
        if (delta < 0 ? availableSpace <= -delta : availableSpace <= delta) {
            return null;
        }

        List newItems = this.a;
        int size = newItems.size();
        // The pages are shifted in place, so this result and the returned one see the same moved
        // positions.
        for (int index = 0; index < size; index++) {
            l_2 item = (l_2) newItems.get(index);
            item.a(delta);
        }

        List newBeforePageItems = this.r;
        int beforeSize = newBeforePageItems.size();
        for (int index = 0; index < beforeSize; index++) {
            l_2 item = (l_2) newBeforePageItems.get(index);
            item.a(delta);
        }

        List newAfterPageItems = this.s;
        int afterSize = newAfterPageItems.size();
        for (int index = 0; index < afterSize; index++) {
            l_2 item = (l_2) newAfterPageItems.get(index);
            item.a(delta);
        }

        // The copy shares the same lists as this result. Only the offset and index change, and n
        // becomes true whenever delta is positive.
        return new J_2(
                this.a,
                this.b,
                this.c,
                this.d,
                this.e,
                this.f,
                this.g,
                this.h,
                this.i,
                this.j,
                this.k,
                newOffset,
                newCurrentPageIndex,
                this.n || delta > 0,
                this.o,
                this.p,
                this.q,
                this.r,
                this.s,
                this.t
        );
    }

    // Width in the upper 32 bits, height in the lower 32 bits.
    public final long b() {
        J0.Q_2 info = this.p;
        // i() is cast to long before the shift so its bits survive. Masking d() stops a negative
        // value from filling the upper half. For example, i = 1080 and d = 1920 give (1080 << 32)
        // | 1920.
        return (info.d() & 0xFFFFFFFFL) | ((long) info.i() << 32);
    }

    @Override
    public final int d() {
        return this.p.d();
    }

    @Override
    public final int i() {
        return this.p.i();
    }

    @Override
    public final Map j() {
        return this.p.j();
    }

    @Override
    public final void k() {
        this.p.k();
    }

    @Override
    public final Function1 l() {
        return this.p.l();
    }
}
