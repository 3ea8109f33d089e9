/*
 * Lays out a lazy column whose items come from a ComposeCallback built from the item state, the
 * AirItinerarySerializer and the SearchNavigation. The column's modifier is chained from the
 * content padding, the shape M0.T0_2.a and a layout callback cached in the composition. The column
 * also takes the list state and the same padding directly. The object only holds references, and
 * all the work happens on each invoke.
 */
package app.setting.review;

import app.rpc.args.SearchNavigation;
import app.ui.dispatch.ComposeCallback;
import app.search.ui.ConfigurableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListScreen implements Function2 {
    /**
     * Read twice on each invoke: once wrapped in D.p1_2 inside the modifier chain, and once as the
     * LazyColumn's padding argument.
     */
    public final D.L0_2 contentPadding;
    public final F.S_2 listState;
    public final x1_2 itemsState;
    public final AirItinerarySerializer events;
    /**
     * Forwarded to ComposeCallback together with itemsState and events, so the item builder sees
     * all three.
     */
    public final SearchNavigation itemsFactory;

    public LazyListScreen(D.L0_2 contentPadding, F.S_2 listState, x1_2 state, AirItinerarySerializer airItinerarySerializer, SearchNavigation searchNavigation) {
        this.contentPadding = contentPadding;
        this.listState = listState;
        this.itemsState = state;
        this.events = airItinerarySerializer;
        this.itemsFactory = searchNavigation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl skipComposer = (ComposerImpl) composer;
            if (skipComposer.F()) {
                skipComposer.V();
                return;
            }
        }
        m0.p_2 modifierCompanion = m0.p_2.d;
        K0.h_2 layoutDefault = D.s1_2.a;
        M0.r_2 shape = M0.T0_2.a;
        D.L0_2 contentPadding = this.contentPadding;
        m0.s_2 modifier = m0.a_2.a(modifierCompanion, shape, new D.p1_2(contentPadding));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1603448095);
        // The layout callback is created once and kept in the composition.
        Object remembered = composerImpl.P();
        if (remembered == androidx.compose.runtime.n_2.a) {
            // The lookup has no key, so this callback is created on the first composition only. It
            // is never rebuilt, even when the other fields of this object change.
            remembered = new ConfigurableLambda(28);
            composerImpl.n0(remembered);
        }
        Function1 function1 = (Function1) remembered;
        composerImpl.s(false);
        // The cached callback is attached after the shape and padding, so it wraps the modifier
        // chain built above.
        m0.s_2 layoutModifier = androidx.compose.ui.layout.a_2.d(modifier, function1);
        AirItinerarySerializer airItinerarySerializer = this.events;
        SearchNavigation searchNavigation = this.itemsFactory;
        x1_2 itemsState = this.itemsState;
        // A new item builder is created each time this body runs, capturing the three values read
        // just above.
        ComposeCallback composeCallback = new ComposeCallback(itemsState, airItinerarySerializer, searchNavigation, 13);
        // Only the modifier, list state, padding and item builder are supplied, and every other
        // parameter is null or false.
        F.e_2.LazyColumn(layoutModifier, this.listState, this.contentPadding, false, null, null, null, false, null, composeCallback, composerImpl, 0, 504);
    }
}
