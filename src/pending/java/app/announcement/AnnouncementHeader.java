/*
 * Composes a screen header. It shows the title from string resource 2131887236, uses the theme's
 * on-canvas primary color and a Close navigation icon, and forwards the caller's onBackClick. The
 * Object-typed invoke unboxes the composer and the flag int and delegates to the typed overload.
 * Color and typography are read from TravelTheme on each composition, so they follow the active
 * theme.
 */
package app.announcement;

import R0.g_2;

import W0.Z_2;

import a1.t_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnnouncementHeader implements Function2 {
    /**
     * Supplied by the creator. It is never called here, only forwarded to
     * TravelNavigatorHeader_Y2L_72g.
     */
    public final Function0 onBackClick;

    public AnnouncementHeader(Function0 function0) {
        this.onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when the arguments are unchanged and the composer allows it
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            String stringResource = g_2.stringResource(2131887236, composer, 0);
            long onCanvasPrimary = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU();
            Z_2 headlineSmall = TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getHeadlineSmall();
            // The title style is a copy of headlineSmall made through Z_2.a, with t_2.m as its
            // fourth argument. HeaderNavigationIcon.Close.$stable is shifted left by six into the
            // flag argument.
            TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(stringResource, onCanvasPrimary, new HeaderNavigationIcon.Close(null, 1, null), this.onBackClick, null, Z_2.a(headlineSmall, 0L, 0L, t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211), null, null, composer, HeaderNavigationIcon.Close.$stable << 6, 208);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
