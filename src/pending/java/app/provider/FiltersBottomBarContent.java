/*
 * Composable callback that draws FilterComposables.FiltersBottomBar from a
 * YadoNewsFilterViewModel, a filter-change callback and a state holding the selected set. invoke
 * builds two captured callbacks around the view model and works out an enabled flag from the
 * state. It then builds a modifier chain from theme colours and spacing and passes all four to
 * FiltersBottomBar. Theme values are read through the Composer on each composition.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Collection;
import java.util.Set;

import dispatch.CapturedCallbackLambda;
import app.ui.dispatch.CapturedLambda;
import app.search.ui.FilterComposables;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FiltersBottomBarContent implements Function2 {
    public final YadoNewsFilterViewModel $filters;
    public final Function1 $onFilterChange;
    public final androidx.compose.runtime.x1_2 $selectedFilters$delegate;

    public FiltersBottomBarContent(YadoNewsFilterViewModel yadoNewsFilterViewModel, Function1 function1, androidx.compose.runtime.x1_2 state) {
        this.$filters = yadoNewsFilterViewModel;
        this.$onFilterChange = function1;
        this.$selectedFilters$delegate = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            YadoNewsFilterViewModel yadoNewsFilterViewModel = this.$filters;
            // The view model is captured with tag 27. This becomes the bar's first callback
            // argument.
            CapturedLambda capturedLambda = new CapturedLambda(yadoNewsFilterViewModel, 27);
            androidx.compose.runtime.x1_2 state = this.$selectedFilters$delegate;
            // The second callback captures the view model, the change callback and the same state,
            // with tag 25.
            CapturedCallbackLambda capturedCallbackLambda = new CapturedCallbackLambda(yadoNewsFilterViewModel, this.$onFilterChange, state, 25);
            // The flag is true only when the state's Set holds at least one entry. An empty
            // selection passes false.
            boolean z = !((Collection) (Set) state.getValue()).isEmpty();
            m0.s_2 fillMaxWidth = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0F);
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int stable = TravelTheme.$stable;
            // The modifier from layout.d_2.e (built with 1.0F) gets the CanvasLow theme colour and
            // t0.Q_2.a through foundation.a_2.b.
            m0.s_2 background = androidx.compose.foundation.a_2.b(fillMaxWidth, travelTheme.getColors(composer, stable).getCanvasLow_0d7_KjU(), t0.Q_2.a);
            float startPadding = travelTheme.getSpacing(composer, stable).getMedium3_D9Ej5fM();
            float endPadding = travelTheme.getSpacing(composer, stable).getMedium3_D9Ej5fM();
            // Medium3 spacing goes in as the second and fourth padding arguments, with Medium2
            // third and Large1 fifth. Both the flags and the default mask are 0.
            FilterComposables.FiltersBottomBar(capturedLambda, capturedCallbackLambda, z, androidx.compose.foundation.layout.a_2.o(background, startPadding, travelTheme.getSpacing(composer, stable).getMedium2_D9Ej5fM(), endPadding, travelTheme.getSpacing(composer, stable).getLarge1_D9Ej5fM()), composer, 0, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
