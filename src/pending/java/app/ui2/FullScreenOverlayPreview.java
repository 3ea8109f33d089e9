/*
 * Preview that shows FullScreenOverlay with true as its first argument, overlayA as its content
 * and a modifier built by a_2.b. Its Function0 callback is a NavArgsFactory(18) read from the
 * composer's remembered slot, so each recomposition passes the same object rather than a new one.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.ui.NavArgsFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FullScreenOverlayPreview implements Function2 {
    public static final FullScreenOverlayPreview instance = new FullScreenOverlayPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // As in the other previews, when changed & 11 equals 2, F() decides whether V() runs and
        // the method returns early.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-2055054549);
        Object remembered = composerImpl.P();
        // A slot value equal to n_2.a means nothing is stored yet, so a NavArgsFactory(18) is made
        // and handed to n0; any other value read by P() is reused as the callback.
        if (remembered == androidx.compose.runtime.n_2.a) {
            remembered = new NavArgsFactory(18);
            composerImpl.n0(remembered);
        }
        composerImpl.s(false);
        FullScreenOverlays.FullScreenOverlay(true, (Function0) remembered, OverlayPreviewComposables.overlayA, androidx.compose.foundation.a_2.b(m0.p_2.d, t0.t_2.d, t0.Q_2.a), null, null, composer, 3510, 48);
    }
}
