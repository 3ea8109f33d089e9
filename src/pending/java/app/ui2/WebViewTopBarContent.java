/*
 * Draws WebViewTopBar titled "Title Text" with a Function0 callback and false. The callback comes
 * from P() after c0 and is a new NavArgsFactory(20) only when P() yields the n_2.a marker.
 */
package app.ui2;

import app.reservation.ui.NavArgsFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebViewTopBarContent implements Function2 {
    public static final WebViewTopBarContent instance = new WebViewTopBarContent();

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
        composerImpl.c0(1063763233);
        Object remembered = composerImpl.P();
        Object empty = n_2.a;
        // The freshly built factory goes to n0 before the cast, so the same object is both given
        // to n0 and used as the callback. A non-Function0 value read here would fail the cast.
        if (remembered == empty) {
            remembered = new NavArgsFactory(20);
            composerImpl.n0(remembered);
        }
        Function0 callback = (Function0) remembered;
        composerImpl.s(false);
        WebViewComposablesKt.WebViewTopBar("Title Text", callback, null, null, false, composerImpl, 54, 28);
    }
}
