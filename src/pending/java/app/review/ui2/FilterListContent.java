/*
 * Draws a bottom bar through ReviewFilterComponents.showFiltersBottomBar, passing it two actions
 * and a styled modifier. The first action is a ScreenActionLambda with action 0, which launches a
 * ViewModelCoroutine. The second is an ActionLambda given 16, the view model, the PlayerController
 * held in $onClose and both state holders. The modifier starts from m0.p_2.d and 1.0f, then takes
 * the theme's canvasLow color and then theme spacing.
 */
package app.review.ui2;

import app.ui.dispatch.ActionLambda;
import player.PlayerController;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterListContent implements Function2 {
    public final ProviderReviewViewModel $viewModel;
    public final PlayerController $onClose;
    public final androidx.compose.runtime.l0_2 $filterState;
    public final androidx.compose.runtime.x1_2 $selectionState;

    public FilterListContent(ProviderReviewViewModel providerReviewViewModel, PlayerController playerController, androidx.compose.runtime.l0_2 filterState, androidx.compose.runtime.x1_2 selectionState) {
        this.$viewModel = providerReviewViewModel;
        this.$onClose = playerController;
        this.$filterState = filterState;
        this.$selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        // When (changed & 11) == 2 and F() returns true, V() runs and the bar is not drawn on that
        // pass.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ProviderReviewViewModel providerReviewViewModel = this.$viewModel;
        // Both actions are built fresh on every run that is not skipped; neither is stored in the
        // composer.
        ScreenActionLambda launchAction = new ScreenActionLambda(providerReviewViewModel, 0);
        androidx.compose.runtime.l0_2 filterState = this.$filterState;
        androidx.compose.runtime.x1_2 selectionState = this.$selectionState;
        PlayerController playerController = this.$onClose;
        ActionLambda filterAction = new ActionLambda(16, providerReviewViewModel, playerController, filterState, selectionState);
        m0.s_2 fullWidth = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int themeFlags = TravelTheme.$stable;
        m0.s_2 background = androidx.compose.foundation.a_2.b(fullWidth, travelTheme.getColors(composer, themeFlags).getCanvasLow_0d7_KjU(), t0.Q_2.a);
        float startPadding = travelTheme.getSpacing(composer, themeFlags).getMedium3_D9Ej5fM();
        float endPadding = travelTheme.getSpacing(composer, themeFlags).getMedium3_D9Ej5fM();
        // a_2.o receives the background value and four theme spacings in this order: Medium3
        // (startPadding), Medium2, Medium3 (endPadding) and Large1.
        ReviewFilterComponents.showFiltersBottomBar(launchAction, filterAction,
                androidx.compose.foundation.layout.a_2.o(background, startPadding,
                travelTheme.getSpacing(composer, themeFlags).getMedium2_D9Ej5fM(), endPadding,
                travelTheme.getSpacing(composer, themeFlags).getLarge1_D9Ej5fM()), composer);
    }
}
