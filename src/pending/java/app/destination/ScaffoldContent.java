/*
 * Builds the screen scaffold. It makes a root modifier by passing m0.p_2.d and a cached
 * ScreenConfigLambda block to T0.n_2.a, caches a ContentResetAction for the scaffold's second
 * argument, and fills three composable slots. The slots are SurfaceBackdropPreview,
 * AccessInfoSectionKt and BookmarkActionRemoveFailed, all built from the fields stored here. The
 * view model reaches all three slots, while the item list, actions, pager state and int state
 * reach both the first and the third.
 */
package app.destination;

import F.S_2;

import androidx.compose.foundation.pager.PagerState;

import X.L6_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.o0_2;
import androidx.compose.runtime.x1_2;

import app.booking.ui.ScreenConfigLambda;

import player.PlayerController;

import provider.data.ContentResetAction;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final x1_2 itemList;
    public final NavigationAction actions;
    public final SearchAreaViewModel items;
    public final PlayerController navigator;
    public final PagerState pagerState;
    public final x1_2 title;
    public final x1_2 subtitle;
    public final x1_2 badge;
    public final j0_2 hostState;
    public final L6_2 drawerState;
    public final S_2 listState;

    /**
     * The parameter order differs from the field order. The first x1_2 becomes itemList and the
     * last three become title, subtitle and badge, so swapping same-typed arguments silently
     * reassigns them.
     */
    public ScaffoldContent(x1_2 itemListState, NavigationAction navigationAction, SearchAreaViewModel searchAreaViewModel, PlayerController homeSearchNavigator, PagerState pagerState, j0_2 mutableIntState, L6_2 snackbarHostState, S_2 lazyListState, x1_2 titleState, x1_2 subtitleState, x1_2 badgeState) {
        this.itemList = itemListState;
        this.actions = navigationAction;
        this.items = searchAreaViewModel;
        this.navigator = homeSearchNavigator;
        this.pagerState = pagerState;
        this.hostState = mutableIntState;
        // drawerState holds the value passed as snackbarHostState, and AccessInfoSectionKt is the
        // only slot that receives it.
        this.drawerState = snackbarHostState;
        this.listState = lazyListState;
        this.title = titleState;
        this.subtitle = subtitleState;
        this.badge = badgeState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            final ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        m0.p_2 companion = m0.p_2.d;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each of the two cached lookups has its own c0 key and its own closing s(false). The
        // location files instead share one pair across all their lookups.
        composerImpl.c0(1751744870);
        Object cachedProperties = composerImpl.P();
        o0_2 emptyMarker = androidx.compose.runtime.n_2.a;
        if (cachedProperties == emptyMarker) {
            ScreenConfigLambda lambda = new ScreenConfigLambda(4);
            composerImpl.n0(lambda);
            cachedProperties = lambda;
        }
        final Function1 modifierBlock = (Function1) cachedProperties;
        composerImpl.s(false);
        // The modifier is built only after the first group is closed, from the companion, false
        // and the cached block.
        m0.s_2 rootModifier = T0.n_2.a(companion, false, modifierBlock);
        composerImpl.c0(1751894126);
        Object cachedAction = composerImpl.P();
        if (cachedAction == emptyMarker) {
            ContentResetAction lambda = new ContentResetAction(16);
            composerImpl.n0(lambda);
            cachedAction = lambda;
        }
        final Function0 scaffoldAction = (Function0) cachedAction;
        composerImpl.s(false);

        // Slots are positional. navigator reaches only SurfaceBackdropPreview, and listState,
        // title, subtitle and badge reach only BookmarkActionRemoveFailed, so moving a lambda to
        // another position changes which fields that part of the scaffold sees.
        TravelScaffoldKt.TravelScaffold_1ed15RE(rootModifier, scaffoldAction, 
                i0.s_2.rememberComposableLambda(-1884575629, true, new SurfaceBackdropPreview(this.itemList, this.actions, this.items, this.navigator,
                        this.pagerState, this.hostState), composerImpl, 54),
                null,
                i0.s_2.rememberComposableLambda(-1941440975, true, new AccessInfoSectionKt(this.drawerState, this.items), composerImpl, 54),
                null, 0, 0L, 0L, null, false,
                i0.s_2.rememberComposableLambda(-717546720, true, new BookmarkActionRemoveFailed(this.listState, this.pagerState, this.hostState, this.itemList, this.title,
                        this.subtitle, this.badge, this.actions, this.items), composerImpl, 54),
                composerImpl, 25008, 48, 2024);
    }
}
