/*
 * Draws NotLoggedInScreen with a fixed title, a fixed message and a Function0 callback. The
 * callback is read with P() between c0 and s(false), and a NavArgsFactory(19) is built only when
 * that read yields the n_2.a marker.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import app.reservation.ui.NavArgsFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NotLoggedInContent implements Function2 {
    public static final NotLoggedInContent instance = new NotLoggedInContent();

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
        composerImpl.c0(1900023578);
        Object remembered = composerImpl.P();
        Object empty = n_2.a;
        // Anything other than the marker is cast to Function0 and used as is, so the value read
        // must be a Function0. n0 receives only a newly built factory.
        if (remembered == empty) {
            remembered = new NavArgsFactory(19);
            composerImpl.n0(remembered);
        }
        Function0 callback = (Function0) remembered;
        composerImpl.s(false);
        NotLoggedInKt.NotLoggedInScreen("Login for more benefit!", "Sign in with your Acme ID to view your reservations.", null, callback, composerImpl, 3126, 4);
    }
}
