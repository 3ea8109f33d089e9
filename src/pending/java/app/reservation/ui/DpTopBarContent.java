/*
 * Draws CarInfoScreenKt.DPTopBar with three inputs: a title from stringResource, a value built
 * from m0.p_2.d and the string rsvDpItineraryCarHeader, and a back action that is a
 * NavigatorCallback built from the held navigator and the name navigateUp.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.search.filter.NavigatorCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DpTopBarContent implements Function2 {
    public final G9.f_2 navigator;

    public DpTopBarContent(G9.f_2 navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the masked flags equal 2 and F() is true, V() is called and the bar is not drawn on
        // that call.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(400402961);
        boolean cEmpty = composerImpl2.i(this.navigator);
        Object cEmpty2 = composerImpl2.P();
        // A new callback is built and handed to n0 when i(navigator) is true or P() returns the
        // sentinel; otherwise the object from P() is reused.
        if (cEmpty || cEmpty2 == androidx.compose.runtime.n_2.a) {
            cEmpty2 = new NavigatorCallback(0, this.navigator, G9.f_2.class, "navigateUp", "navigateUp()Z", 8, 28);
            composerImpl2.n0(cEmpty2);
        }
        composerImpl2.s(false);
        CarInfoScreenKt.DPTopBar((Function0) cEmpty2, R0.g_2.stringResource(2131887821, composerImpl2, 0), androidx.compose.ui.platform.a_2.a(m0.p_2.d, "rsvDpItineraryCarHeader"), composer, 384, 0);
    }
}
