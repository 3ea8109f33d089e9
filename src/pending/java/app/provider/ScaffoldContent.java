/*
 * Composable lambda that lays out a Material3 Scaffold from state handed in by its creator. The
 * top-bar slot gets WebViewTopBarContent built from the view model, player controller and context;
 * the snackbar-host slot gets SnackbarHostContent2 over the shared SnackbarHostState; and the body
 * gets HtmlPageContent with the view model and the two x1_2 state holders. The remaining Scaffold
 * slots keep their defaults.
 */
package app.provider;

import android.content.Context;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui2.WebContentViewModel;
import player.PlayerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final WebContentViewModel viewModel;
    public final PlayerController repository;
    public final Context context;
    public final SnackbarHostState snackbarHostState;
    public final androidx.compose.runtime.x1_2 topBarState;
    public final androidx.compose.runtime.x1_2 bottomBarState;

    public ScaffoldContent(WebContentViewModel webContentViewModel, PlayerController playerController, Context context, SnackbarHostState snackbarHostState, androidx.compose.runtime.x1_2 state, androidx.compose.runtime.x1_2 state2) {
        this.viewModel = webContentViewModel;
        this.repository = playerController;
        this.context = context;
        this.snackbarHostState = snackbarHostState;
        this.topBarState = state;
        this.bottomBarState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Each slot lambda goes through rememberComposableLambda under its own fixed key, so
            // recompositions reuse one lambda object per slot and only refresh the values it
            // captures.
            ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(-1699438692, true, new WebViewTopBarContent(this.viewModel, this.repository, this.context), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-1453630818, true, new SnackbarHostContent2(this.snackbarHostState), composer, 54), null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(274548967, true, new HtmlPageContent(this.viewModel, this.topBarState, this.bottomBarState), composer, 54), composer, 805309488, 501);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
