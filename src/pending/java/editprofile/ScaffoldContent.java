/*
 * Composable body that lays out a screen through TravelScaffold. A HeaderContent built from the
 * nav args, the navigator and the x1_2 state goes in as the third argument. A ReviewContentLambda
 * built from the m0.s_2 value, that same state, a PlayerController and an SnsLinkViewModel goes in
 * as the last content argument. Both are wrapped with rememberComposableLambda, so each wrapper
 * persists across recompositions while its block captures this instance's current fields.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.x1_2;

import app.navigation.ResultNavigator;
import player.PlayerController;
import app.review.edit.SnsNavArgs;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final SnsNavArgs titleSource;
    public final ResultNavigator navigator;
    public final x1_2 navigationState;
    /**
     * Despite its name, this field holds the m0.s_2 value given as the constructor's modifier2. It
     * is passed first to ReviewContentLambda.
     */
    public final m0.s_2 scaffoldState;
    public final PlayerController viewModel;
    /**
     * Passed to ReviewContentLambda after viewModel. Nothing else in this class reads it.
     */
    public final SnsLinkViewModel snackbarHost;

    public ScaffoldContent(SnsNavArgs snsNavArgs, ResultNavigator resultNavigator, x1_2 state, m0.s_2 modifier2, PlayerController playerController, SnsLinkViewModel snsLinkViewModel) {
        this.titleSource = snsNavArgs;
        this.navigator = resultNavigator;
        this.navigationState = state;
        this.scaffoldState = modifier2;
        this.viewModel = playerController;
        this.snackbarHost = snsLinkViewModel;
    }

    public final void invoke(Composer composer, int i) {
        // Skips when these changed bits equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        SnsNavArgs snsNavArgs = this.titleSource;
        ResultNavigator resultNavigator = this.navigator;
        // The same state object reaches both the header's back callback and the review content.
        x1_2 state = this.navigationState;
        // A new HeaderContent is allocated on each run. rememberComposableLambda keeps one wrapper
        // under key 2064831866 and updates it with the latest block.
        ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(2064831866, true, new HeaderContent(snsNavArgs, resultNavigator, state), composer, 54);
        m0.s_2 modifier2 = this.scaffoldState;
        PlayerController playerController = this.viewModel;
        SnsLinkViewModel snsLinkViewModel = this.snackbarHost;
        // Only the third and the last arguments carry content. Every other slot is null, 0 or
        // false.
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, null, composableLambda, null, null, null, 0, 0, 0, null, false, ComposableLambdaKt.rememberComposableLambda(1841540455, true, new ReviewContentLambda(modifier2, state, playerController, snsLinkViewModel), composer, 54), composer, 384, 48, 2043);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
