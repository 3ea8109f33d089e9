/*
 * Draws a filter bottom bar through FilterComposables.FiltersBottomBar, passing two actions, a
 * flag for whether any filter is selected, and a styled modifier. The first action is a
 * kotlin.time.a_2 built from the view model and 2. The second is an ActionLambda given 15, the
 * view model, the ResultNavigator held in $filterItems and both state holders. Both actions are
 * rebuilt, and the selection is reread from $selectedFilters, on every run that the flag check
 * does not skip.
 */
package app.review.ui2;

import app.search.ui.FilterComposables;
import app.ui.dispatch.ActionLambda;
import navigation.ResultNavigator;

import java.util.Collection;
import java.util.Set;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FiltersBottomBarContent implements Function2 {
    public final ReviewFilterViewModel $viewModel;
    public final ResultNavigator $filterItems;
    public final androidx.compose.runtime.l0_2 $expandedState;
    public final androidx.compose.runtime.x1_2 $selectedFilters;

    public FiltersBottomBarContent(ReviewFilterViewModel reviewFilterViewModel, ResultNavigator resultNavigator, androidx.compose.runtime.l0_2 expandedState, androidx.compose.runtime.x1_2 selectedFilters) {
        this.$viewModel = reviewFilterViewModel;
        this.$filterItems = resultNavigator;
        this.$expandedState = expandedState;
        this.$selectedFilters = selectedFilters;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        // When (changed & 11) == 2 and F() returns true, V() runs and the bar is not drawn.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ReviewFilterViewModel reviewFilterViewModel = this.$viewModel;
        kotlin.time.a_2 resetAction = new kotlin.time.a_2(reviewFilterViewModel, 2);
        androidx.compose.runtime.x1_2 selectedFilters = this.$selectedFilters;
        ActionLambda applyAction = new ActionLambda(15, reviewFilterViewModel, $filterItems, $expandedState, selectedFilters);
        // The holder must contain a Set or the cast throws ClassCastException. An empty set gives
        // false, and a set with one entry or more gives true.
        boolean hasSelection = !((Collection) (Set) selectedFilters.getValue()).isEmpty();
        m0.s_2 fullWidth = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int themeFlags = TravelTheme.$stable;
        // The canvasLow color and t0.Q_2.a go into a_2.b along with the width value; spacing is
        // then applied in the same order as in FilterListContent.
        m0.s_2 background = androidx.compose.foundation.a_2.b(fullWidth, travelTheme.getColors(composer, themeFlags).getCanvasLow_0d7_KjU(), t0.Q_2.a);
        float startPadding = travelTheme.getSpacing(composer, themeFlags).getMedium3_D9Ej5fM();
        float endPadding = travelTheme.getSpacing(composer, themeFlags).getMedium3_D9Ej5fM();
        FilterComposables.FiltersBottomBar(resetAction, applyAction, hasSelection,
                androidx.compose.foundation.layout.a_2.o(background, startPadding,
                travelTheme.getSpacing(composer, themeFlags).getMedium2_D9Ej5fM(), endPadding,
                travelTheme.getSpacing(composer, themeFlags).getLarge1_D9Ej5fM()), composer, 0, 0);
    }
}
