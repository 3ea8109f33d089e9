/*
 * Composes a lazy vertical grid of review items over the given grid state. Spacing comes from the
 * theme's Small3 value. The per-item content is a GridItemsLambda built from the paging,
 * selection, sort and items states plus columnIndex, and it is reused across calls until one of
 * those inputs changes.
 */
package app.flows;

import G.LazyGridState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewGridContent implements Function2 {
    public final LazyGridState gridState;
    public final State pagingState;
    public final State selectedState;
    public final MutableState sortState;
    public final State itemsState;
    public final int columnIndex;

    public ReviewGridContent(LazyGridState gridState, State pagingState, State selectedState, MutableState sortState, State itemsState, int columnIndex) {
        this.gridState = gridState;
        this.pagingState = pagingState;
        this.selectedState = selectedState;
        this.sortState = sortState;
        this.itemsState = itemsState;
        this.columnIndex = columnIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the masked flags equal 2 and impl.F() is true, only impl.V() runs and no grid is
        // composed.
        if ((changed & 0xb) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }
        // Cells argument for LazyVerticalGrid, constructed with 2.
        G.b_2 cells = new G.b_2(2);
        TravelTheme theme = TravelTheme.INSTANCE;
        int themeStable = TravelTheme.$stable;
        // Small3 is read three times. One read sets the content padding on all four sides, for
        // example 8 on every side if Small3 is 8; the other two go through D.o_2.g, one for each
        // arrangement argument.
        float small3 = theme.getSpacing(composer, themeStable).getSmall3_D9Ej5fM();
        D.N0_2 contentPadding = new D.N0_2(small3, small3, small3, small3);
        D.e_2 verticalAlignment = D.o_2.a;
        D.k vertical = D.o_2.g(theme.getSpacing(composer, themeStable).getSmall3_D9Ej5fM());
        D.k horizontal = D.o_2.g(theme.getSpacing(composer, themeStable).getSmall3_D9Ej5fM());
        ComposerImpl impl = (ComposerImpl) composer;
        impl.c0(496906231);
        // Five inputs decide whether the item lambda is rebuilt: the four states are compared with
        // impl.i and columnIndex with impl.g. Using | keeps every comparison running even after
        // one reports a change.
        boolean inputsChanged = impl.i(pagingState) | impl.i(selectedState);
        MutableState sortStateLocal = sortState;
        boolean invalidate = inputsChanged | impl.i(sortStateLocal) | impl.i(itemsState) | impl.g(columnIndex);
        Object rememberedValue = impl.P();
        // A new GridItemsLambda is made when any input changed or when impl.P() returned the n_2.a
        // marker, and is then stored with impl.n0; otherwise the returned object is reused as the
        // content.
        if (invalidate || rememberedValue == androidx.compose.runtime.n_2.a) {
            State itemsStateLocal = itemsState;
            int columnIndexLocal = columnIndex;
            State pagingStateLocal = pagingState;
            State selectedStateLocal = selectedState;
            GridItemsLambda itemsLambda = new GridItemsLambda(columnIndexLocal, pagingStateLocal, selectedStateLocal, sortStateLocal, itemsStateLocal);
            impl.n0(itemsLambda);
            rememberedValue = itemsLambda;
        }
        Function1 content = (Function1) rememberedValue;
        impl.s(false);
        // gridState goes in as the third argument, the two D.k values fill the vertical and
        // horizontal positions, and the remembered lambda supplies the items.
        G.j.LazyVerticalGrid(cells, null, gridState, contentPadding, false, vertical, horizontal, null, false, null, content, impl, 0, 0, 914);
    }
}
