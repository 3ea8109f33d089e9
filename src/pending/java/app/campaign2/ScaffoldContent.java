/*
 * Composable body of the campaign screen's scaffold. It remembers one PromotionDispatcher as the
 * scaffold's callback, then calls TravelScaffold with three slots: the shared top header, a
 * snackbar slot built from SnackbarContent, and a content slot built from CampaignScreenContent.
 * The content slot is fed by the view model, the theme and the three captured state holders.
 */
package app.campaign2;

import app.composable.ComposableLambdaFactory;

import app.sheet.SnackbarHostState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.x1_2;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.CampaignThemeEffect;
import jp.co.valvilio.travel.andro.promotion.data.PromotionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Scaffold content lambda for the campaign screen.
 */
@SuppressWarnings("all")
public final class ScaffoldContent implements Function2 {
    public final SnackbarHostState hostState;
    public final CampaignViewModel viewModel;
    public final CampaignThemeEffect theme;
    public final x1_2 uiState;
    public final x1_2 scrollState;
    public final x1_2 badgeState;

    public ScaffoldContent(SnackbarHostState hostState, CampaignViewModel viewModel, CampaignThemeEffect theme, x1_2 uiState, x1_2 scrollState, x1_2 badgeState) {
        this.hostState = hostState;
        this.viewModel = viewModel;
        this.theme = theme;
        this.uiState = uiState;
        this.scrollState = scrollState;
        this.badgeState = badgeState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags and delegates to the typed overload.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Uses the same skip rule as the other slot lambdas: masked flags of 2 with a skipping
        // composer leave the previous output in place.
        if ((changed & 0xb) == 2) {
            ComposerImpl composer1 = (ComposerImpl) composer;
            if (composer1.getSkipping()) {
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            }
        }
        ComposerImpl composer2 = (ComposerImpl) composer;
        // Remembered across recompositions.
        composer2.startReplaceGroup(-567847008);
        // When the slot returns n_2.a, a new PromotionDispatcher is created and stored, so later
        // recompositions reuse the same Function0 instance instead of allocating another.
        Object scope = composer2.rememberedValue();
        if (scope == androidx.compose.runtime.n_2.a) {
            scope = new PromotionDispatcher(12);
            composer2.updateRememberedValue(scope);
        }
        Function0 function = (Function0) scope;
        composer2.s(false);
        CampaignViewModel viewModel = this.viewModel;
        // Both slot lambdas are remembered under fixed keys, which ties the SnackbarContent and
        // CampaignScreenContent wrappers to this call site across recompositions.
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, function, ScreenSingletons.topHeaderLambda, null,
                ComposableLambdaFactory.rememberComposableLambda(-188907235, true, new SnackbarContent(this.hostState, viewModel), composer2, 54),
                null, 0, 0L, 0L, null, false,
                ComposableLambdaFactory.rememberComposableLambda(-1582807858, true, new CampaignScreenContent(this.theme, this.uiState, viewModel, this.scrollState, this.badgeState), composer2, 54),
                composer2, 25008, 48, 2025);
    }
}
