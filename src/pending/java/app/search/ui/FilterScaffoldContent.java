/*
 * Builds the filter screen by filling a TravelScaffold with a top bar, a bottom bar, a snackbar
 * host and a main content area. Each area is a separate composable lambda, given a fixed integer
 * key. The constructor only stores the inputs. The typed invoke splits them among the lambdas, so
 * several lambdas hold the same state objects. Among the callbacks, only the page-visit provider
 * is rebuilt when its inputs change, through the changed check.
 */
package app.search.ui;

import X.L6_2;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.search.data.FilterPageType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.x1_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class FilterScaffoldContent implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Function0 onClose;
    /**
     * Shared by the bottom bar, the snackbar host and the main content, so all three see the same
     * view model.
     */
    public final FilterViewModel filterState;
    public final Function1 onFilterChange;
    public final l0_2 expandedIndex;
    /**
     * visibleState, pendingGuests and pendingRooms are handed to both the bottom bar and the main
     * content, so both read one set of state objects.
     */
    public final x1_2 visibleState;
    public final boolean showSheet;
    public final x1_2 pendingGuests;
    public final x1_2 pendingRooms;
    public final L6_2 snackbarHostState;
    public final Pair priceRange;
    public final ClosedFloatingPointRange ratingRange;
    public final FilterPageType pageType;
    public final x1_2 selectedItems;
    public final l0_2 scrollState;
    public final l0_2 sortOrder;
    public final M0.u1_2 scaffoldState;
    public final r0.h_2 focusRequester;

    public FilterScaffoldContent(boolean z, String str, String str2, String str3, Function0 function0, FilterViewModel filterViewModel, Function1 function1, l0_2 mutableState, x1_2 state, boolean z2, x1_2 state2, x1_2 state3, L6_2 snackbarHostState, Pair pair, ClosedFloatingPointRange closedFloatingPointRange, FilterPageType filterPageType, x1_2 state4, l0_2 mutableState2, l0_2 mutableState3, M0.u1_2 scaffoldState, r0.h_2 focusRequester) {
        this.enabled = z;
        this.title = str;
        this.subtitle = str2;
        this.hint = str3;
        this.onClose = function0;
        this.filterState = filterViewModel;
        this.onFilterChange = function1;
        this.expandedIndex = mutableState;
        this.visibleState = state;
        this.showSheet = z2;
        this.pendingGuests = state2;
        this.pendingRooms = state3;
        this.snackbarHostState = snackbarHostState;
        this.priceRange = pair;
        this.ratingRange = closedFloatingPointRange;
        this.pageType = filterPageType;
        this.selectedItems = state4;
        this.scrollState = mutableState2;
        this.sortOrder = mutableState3;
        this.scaffoldState = scaffoldState;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Uses the same early return as the previews: a masked value of 2 lets F() decide whether to
     * stop and call V().
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl c = (ComposerImpl) composer;
            if (c.F()) {
                c.V();
                return;
            }
        }
        // The background colour is read from the theme on every pass and passed as the scaffold's
        // eighth argument.
        long background_0d7_KjU = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getBackground_0d7_KjU();
        ComposerImpl c2 = (ComposerImpl) composer;
        c2.c0(-332353319);
        // The bitwise | makes all four calls run on every pass. With || the calls after the first
        // true result would be skipped.
        boolean changed = c2.j(this.enabled) | c2.i(this.title) | c2.i(this.subtitle) | c2.i(this.hint);
        Object cached = c2.P();
        // The provider is rebuilt when any of enabled, title, subtitle or hint is reported
        // changed, or when P() returns the marker. For example, a new title alone makes changed
        // true and stores a fresh PageVisitEventProvider.
        if (changed || cached == androidx.compose.runtime.n_2.a) {
            // The argument order is title, subtitle, enabled, the constant 1, then hint.
            cached = new PageVisitEventProvider(this.title, this.subtitle, this.enabled, 1, this.hint);
            c2.n0(cached);
        }
        Function0 function0 = (Function0) cached;
        c2.s(false);
        // Only onClose goes to the top bar.
        i0.b_2 topBar = i0.s_2.rememberComposableLambda(976256026, true, new SurfaceWithShadow(this.onClose), c2, 54);
        // The bottom bar gets the view model, the change callback, expandedIndex, visibleState,
        // showSheet and both pending states, in that order.
        i0.b_2 bottomBar = i0.s_2.rememberComposableLambda(-1980219015, true, new SurfaceContent(this.filterState, this.onFilterChange, this.expandedIndex, this.visibleState, this.showSheet, this.pendingGuests, this.pendingRooms), c2, 54);
        i0.b_2 snackbarHost = i0.s_2.rememberComposableLambda(-641726760, true, new SnackbarHostContent(this.snackbarHostState, this.filterState), c2, 54);
        // The order is: top bar third, bottom bar fourth, snackbar host fifth, and the
        // PriceRangeContent2 content lambda, carrying range, page, selection, scroll, sort,
        // scaffold and focus inputs, twelfth. The remaining literals are passed as given.
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, function0, topBar, bottomBar, snackbarHost, null, 0, background_0d7_KjU, 0L, null, false, i0.s_2.rememberComposableLambda(-1175133625, true, new PriceRangeContent2(this.priceRange, this.ratingRange, this.pageType, this.visibleState, this.selectedItems, this.pendingGuests, this.pendingRooms, this.filterState, this.scrollState, this.sortOrder, this.scaffoldState, this.focusRequester), c2, 54), c2, 28032, 48, 1889);
    }
}
