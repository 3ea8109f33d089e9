/*
 * Hosts a horizontal pager whose page content is a BookmarkActionAdded built from the states held
 * here. Those are the list, pager and int states, four x1_2 states, the navigation actions and the
 * view model. The constructor takes these in a different order from the one BookmarkActionAdded
 * receives them in, so the field names, not argument positions, decide the mapping.
 */
package app.destination;

import F.S_2;

import H.A_2;
import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements Function2 {

    public final SearchAreaViewModel areas;
    public final S_2 listState;
    public final x1_2 isMenuOpen;
    public final x1_2 scrollOffset;
    public final x1_2 isLoading;
    public final x1_2 hasError;
    public final PagerState pagerState;
    public final NavigationAction actions;

    public final j0_2 compositionLocal;

    /**
     * Callers must follow this parameter order. The four x1_2 parameters share a type, so a swap
     * between them compiles but mixes up the menu, scroll, loading and error states.
     */
    public PagerContent(S_2 lazyListState, PagerState pagerState, j0_2 mutableIntState, x1_2 menuOpenState, x1_2 scrollOffsetState, x1_2 loadingState, x1_2 errorState, NavigationAction navigationAction, SearchAreaViewModel searchAreaViewModel) {
        this.pagerState = pagerState;
        this.areas = searchAreaViewModel;
        this.listState = lazyListState;

        this.actions = navigationAction;
        this.isMenuOpen = menuOpenState;
        this.scrollOffset = scrollOffsetState;
        this.isLoading = loadingState;
        this.hasError = errorState;
        this.compositionLocal = mutableIntState;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Flags masked with 11 equal to 2, together with a true F(), make the method call V() and
        // skip the pager.
        if ((i & 11) == 2) {
            final ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The same pager state is passed to HorizontalPager and into each page's content, so the
        // pager and its pages share one state object.
        A_2.HorizontalPager__8jOkeI(
                this.pagerState, null, null, null, 0, 0.0f, null,
                null, false, false, null, null, null, null,
                i0.s_2.rememberComposableLambda(-1108529826, true, new BookmarkActionAdded(this.listState, this.pagerState, this.compositionLocal, this.isMenuOpen, this.scrollOffset,
                        this.isLoading, this.hasError, this.actions, this.areas), composer, 54),
                composer, 100663296, 24576, 16126);
    }
}
