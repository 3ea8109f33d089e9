/*
 * Draws the filled logo icon as an image tagged "homeScreenAppLogoImage" and tinted with a theme
 * color. After the skip check, the theme supplies a small3 spacing value for the modifier and a
 * logo color. Both feed one Image call that has a null content description.
 */
package app.search.filter;

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.LogoKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class HomeAppLogoContent implements Function2 {
    public static final HomeAppLogoContent instance = new HomeAppLogoContent();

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
        // All theme lookups below use the same composer and TravelTheme.$stable, so this code runs
        // only where a Composer is available.
        z0.g_2 logo = LogoKt.getLogo(Icons.Filled.INSTANCE);
        m0.p_2 modifier = m0.p_2.d;
        TravelTheme theme = TravelTheme.INSTANCE;
        int themeStable = TravelTheme.$stable;
        // Passes the empty modifier m0.p_2.d, 0, the small3 spacing and 1 to layout a_2.n. The
        // result and the tag string then go to platform a_2.a.
        m0.s_2 tagged = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.n(modifier, 0.0F,
                theme.getSpacing(composer, themeStable).getSmall3_D9Ej5fM(), 1), "homeScreenAppLogoImage");
        // The logo color arrives as a packed long and is passed with the constant 5 into the
        // t0.n_2 given as the Image's styling argument.
        long logoColor = theme.getColors(composer, themeStable).getRakutenTravelLogo_0d7_KjU();
        v.c0_2.Image(logo, null, tagged, null, null, 0.0F, new t0.n_2(logoColor, 5), composer, 48, 56);
    }
}
