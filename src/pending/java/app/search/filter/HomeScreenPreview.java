/*
 * Renders the scrollable home tab bar in the HOTEL state with a click handler kept in the
 * composer. The handler is read between impl.c0, keyed -1766215182, and impl.s(false). A new
 * ActionHandler(29) is created only when the value read is not already stored.
 */
package app.search.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.review.compose.ActionHandler;
import jp.co.valvilio.travel.andro.home.ui.HomeContentKt;

public final class HomeScreenPreview implements Function2 {
    public static final HomeScreenPreview instance = new HomeScreenPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }
        HomeUiState homeUiState = HomeUiState.HOTEL;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.c0(-1766215182);
        // Only when impl.P() returns androidx.compose.runtime.n_2.a is a new ActionHandler(29)
        // built and handed to impl.n0. Any other value from P() is used as is.
        Object value = impl.P();
        if (value == androidx.compose.runtime.n_2.a) {
            value = new ActionHandler(29);
            impl.n0(value);
        }
        // The cast assumes the stored value is a Function1. Any other stored type throws
        // ClassCastException here.
        Function1 function = (Function1) value;
        impl.s(false);
        // Passes the fixed HOTEL state, the handler and the constant 54 to
        // ShowHomeScrollableTabBar.
        HomeContentKt.ShowHomeScrollableTabBar(homeUiState, function, impl, 54);
    }
}
