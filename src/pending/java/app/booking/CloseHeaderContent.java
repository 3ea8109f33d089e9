/*
 * Composable body for a header with a close icon: it takes the on-canvas primary color, a copy of
 * the small headline style and the theme's no-shadow value from TravelTheme, then hands them with
 * a Close navigation icon to TravelNavigatorHeader_Y2L_72g. The close callback is a
 * NavigatorCallback wrapping the PlayerController, kept in the composer's remembered slot so the
 * same object can be reused between passes.
 */
package app.booking;

import W0.Z_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import player.PlayerController;

public final class CloseHeaderContent implements Function2 {
    public final PlayerController onClose;

    public CloseHeaderContent(PlayerController onClose) {
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object changed1, Object changed2) {
        invoke((Composer) changed1, ((Number) changed2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Same early-return test as the other bodies: when (changed & 0xb) == 2, for example
        // changed = 2, and F() returns true, V() is called and nothing else runs.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        TravelTheme theme = TravelTheme.INSTANCE;
        int themeStable = TravelTheme.$stable;
        long onCanvasPrimary = theme.getColors(composer, themeStable).getOnCanvasPrimary_0d7_KjU();
        Z_2 textStyle = Z_2.a(theme.getTypography(composer, themeStable).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L,
                null, null, 16777211);
        HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close(null, 1, null);
        ShadowData none = theme.getShadow(composer, themeStable).getNone();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1897654528);
        PlayerController onClose = this.onClose;
        boolean changedOnClose = composerImpl.i(onClose);
        Object value = composerImpl.P();
        // A new NavigatorCallback is made only when i(onClose) reports true or the slot still
        // holds the n_2.a marker, then passed to n0; otherwise the stored one is reused, so the
        // header receives the same callback object across passes.
        if (changedOnClose || value == n_2.a) {
            value = new NavigatorCallback(onClose, 0);
            composerImpl.n0(value);
        }
        Function0 function = (Function0) value;
        composerImpl.s(false);
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g("", onCanvasPrimary, close, function, null, textStyle, none, null,
                composerImpl, HeaderNavigationIcon.Close.$stable << 6 | 6 | ShadowData.$stable << 18, 144);
    }
}
