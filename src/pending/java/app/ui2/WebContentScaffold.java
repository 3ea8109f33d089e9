/*
 * Composable body that lays out a web content screen from values captured at construction. invoke
 * wraps three pieces as remembered composable lambdas with fixed keys: a top bar built by
 * ReviewGalleryContent, a snackbar host built by ServiceType and a page body built by
 * WebViewPageContent. It hands all three to f5_2.Scaffold_TvnljyQ. The title and back callback
 * feed only the top bar, while the body gets the modifier, action callback, visibility flags, the
 * two Function2 slots and enabled; state, context and the view model go to both.
 */
package app.ui2;

import X.L6_2;
import X.f5_2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebContentScaffold implements Function2 {
    public final Function2 $bottomBarContent;
    public final Context $context;
    public final boolean $enabled;
    public final m0.s_2 $modifier;
    public final Function1 $onAction;
    public final Function0 $onBack;
    public final boolean $showBottomBar;
    public final boolean $showTopBar;
    public final L6_2 $snackbarHostState;
    public final androidx.compose.runtime.l0_2 $state;
    public final String $title;
    /**
     * This field holds the WebContentViewModel given as the second constructor argument, not a URL
     * string, and the same instance is passed to both the top bar and the page body.
     */
    public final WebContentViewModel $url;
    /**
     * Holds the Function2 given as webViewModel, which goes only to the page body, next to
     * bottomBarContent.
     */
    public final Function2 $webViewModel;

    public WebContentScaffold(String title, WebContentViewModel webContentViewModel, Function0 onBack, androidx.compose.runtime.l0_2 state, Context context, L6_2 snackbarHostState, m0.s_2 modifier, Function1 onAction, boolean showTopBar, boolean showBottomBar, Function2 webViewModel, Function2 bottomBarContent, boolean enabled) {
        this.$title = title;
        this.$url = webContentViewModel;
        this.$onBack = onBack;
        this.$state = state;
        this.$context = context;
        this.$snackbarHostState = snackbarHostState;
        this.$modifier = modifier;
        this.$onAction = onAction;
        this.$showTopBar = showTopBar;
        this.$showBottomBar = showBottomBar;
        this.$webViewModel = webViewModel;
        this.$bottomBarContent = bottomBarContent;
        this.$enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When changed & 11 equals 2, F() decides whether V() runs; otherwise the three lambdas
        // are requested under their fixed keys and the scaffold is drawn.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            WebContentViewModel webContentViewModel = this.$url;
            i0.b_2 topBar = i0.s_2.rememberComposableLambda(465700270, true, new ReviewGalleryContent(this.$title, webContentViewModel, this.$onBack, this.$state, this.$context), composer, 54);
            L6_2 snackbarHostState = this.$snackbarHostState;
            i0.b_2 snackbarHost = i0.s_2.rememberComposableLambda(1762155184, true, new ServiceType(snackbarHostState), composer, 54);
            Context context = this.$context;
            i0.b_2 content = i0.s_2.rememberComposableLambda(-1234813447, true, new WebViewPageContent(this.$modifier, context, webContentViewModel, this.$onAction, this.$showTopBar, this.$state, this.$showBottomBar, this.$webViewModel, this.$bottomBarContent, this.$enabled), composer, 54);
            // topBar fills the second argument, snackbarHost the fourth and content the tenth, and
            // every other slot gets null or 0.
            f5_2.Scaffold_TvnljyQ(null, topBar, null, snackbarHost, null, 0, 0L, 0L, null, content, composer, 805309488, 501);
        }
    }
}
