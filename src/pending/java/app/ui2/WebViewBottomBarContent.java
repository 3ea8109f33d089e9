/*
 * Draws WebViewBottomBar with two true flags and three Function0 callbacks, NavArgsFactory 21, 22
 * and 23 in that order. Each callback is read from the composer and built only when the read
 * yields the n_2.a marker. The first read is P() after c0, and the second and third come from
 * a_2.f with their own keys.
 */
package app.ui2;

import I3.a_2;

import app.reservation.ui.NavArgsFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebViewBottomBarContent implements Function2 {
    public static final WebViewBottomBarContent instance = new WebViewBottomBarContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when the inputs are unchanged
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-216016798);
        Object first = composerImpl.P();
        Object empty = n_2.a;
        // Every marker check compares against the one n_2.a object fetched above. A factory is
        // handed to n0 right after it is made, before the next read.
        if (first == empty) {
            first = new NavArgsFactory(21);
            composerImpl.n0(first);
        }
        Function0 firstAction = (Function0) first;
        // The read order fixes the argument order: the value from this read becomes secondAction,
        // the middle callback passed to WebViewBottomBar.
        Object second = a_2.f(-216015678, composerImpl, false);
        if (second == empty) {
            second = new NavArgsFactory(22);
            composerImpl.n0(second);
        }
        Function0 secondAction = (Function0) second;
        Object third = a_2.f(-216014526, composerImpl, false);
        if (third == empty) {
            third = new NavArgsFactory(23);
            composerImpl.n0(third);
        }
        Function0 thirdAction = (Function0) third;
        // s(false) runs after all three reads and before the bar is drawn, balancing the single c0
        // made at the start.
        composerImpl.s(false);
        WebViewComposablesKt.WebViewBottomBar(true, true, firstAction, secondAction, thirdAction, null, composerImpl, 28086, 32);
    }
}
