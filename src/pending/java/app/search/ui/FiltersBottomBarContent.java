/*
 * Draws the filter bottom bar with two actions and a flag that is true when any filter, price or
 * sort choice is pending. Both actions are built on the same view model. The flag comes from three
 * state reads. A full-width modifier with the canvas-low background and theme spacing completes
 * the arguments to FilterComposables.FiltersBottomBar.
 */
package app.search.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.x1_2;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FiltersBottomBarContent implements Function2 {
    public final FilterViewModel filterState;
    public final Function1 onFilterChanged;
    public final l0_2 expandedState;
    public final x1_2 selectedFilters;
    public final boolean isExpanded;
    public final x1_2 pendingPrice;
    public final x1_2 pendingSort;

    public FiltersBottomBarContent(FilterViewModel filterViewModel, Function1 function1, l0_2 mutableState, x1_2 state, boolean z, x1_2 state2, x1_2 state3) {
        this.filterState = filterViewModel;
        this.onFilterChanged = function1;
        this.expandedState = mutableState;
        this.selectedFilters = state;
        this.isExpanded = z;
        this.pendingPrice = state2;
        this.pendingSort = state3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl c = (ComposerImpl) composer;
            if (c.F()) {
                c.V();
                return;
            }
        }
        // Both handlers share filterState. FilterAction also receives onFilterChanged,
        // expandedState, selectedFilters and isExpanded, with 0 as its first argument.
        ClickHandler clickHandler = new ClickHandler(this.filterState, 0);
        FilterAction filterAction = new FilterAction(0, this.filterState, this.onFilterChanged, this.expandedState, this.selectedFilters, this.isExpanded);
        // The flag is true if the selected list is non-empty, or either pending Pair has a
        // non-null first value. Example: an empty list, a price of (null, x) and a sort of (s, y)
        // give true through the sort alone.
        boolean z = !((List) this.selectedFilters.getValue()).isEmpty() || ((Pair) this.pendingPrice.getValue()).getFirst() != null || ((Pair) this.pendingSort.getValue()).getFirst() != null;
        m0.s_2 fullWidth = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0F);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        // The background is the theme's canvas-low colour with t0.Q_2.a as the shape argument,
        // applied to the full-width modifier.
        m0.s_2 withBackground = androidx.compose.foundation.a_2.b(fullWidth, travelTheme.getColors(composer, i2).getCanvasLow_0d7_KjU(), t0.Q_2.a);
        float medium3_D9Ej5fM = travelTheme.getSpacing(composer, i2).getMedium3_D9Ej5fM();
        float medium3_D9Ej5fM2 = travelTheme.getSpacing(composer, i2).getMedium3_D9Ej5fM();
        // The spacing values go to a_2.o in the order medium3, medium2, medium3, large1. The two
        // medium3 values are read by separate calls.
        FilterComposables.FiltersBottomBar(clickHandler, filterAction, z, androidx.compose.foundation.layout.a_2.o(withBackground, medium3_D9Ej5fM, travelTheme.getSpacing(composer, i2).getMedium2_D9Ej5fM(), medium3_D9Ej5fM2, travelTheme.getSpacing(composer, i2).getLarge1_D9Ej5fM()), composer, 0, 0);
    }
}
