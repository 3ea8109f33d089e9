/*
 * Draws the header that NavigatorScaffold passes to its scaffold. It is a TravelNavigatorHeader
 * titled from a string resource, coloured with the theme's OnCanvasPrimary colour, and given a
 * Close navigation icon wired to onClose. Its text style is HeadlineSmall passed through W0.Z_2.a
 * with a1.t_2.m.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigatorHeaderContent implements Function2 {
    public final Function0 $onClose;

    public NavigatorHeaderContent(Function0 onClose) {
        this.$onClose = onClose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Masked flags equal to 2 together with a true F() send control to V(), and the header is
        // skipped.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        String stringResource = R0.g_2.stringResource(2131887773, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int themeStable = TravelTheme.$stable;
        // A new HeaderNavigationIcon.Close is allocated on each pass that is not skipped, and a
        // tap on it goes straight to onClose with no wrapper in between.
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(stringResource, travelTheme.getColors(composer, themeStable).getOnCanvasPrimary_0d7_KjU(), new HeaderNavigationIcon.Close(null, 1, null), this.$onClose, m0.p_2.d, W0.Z_2.a(travelTheme.getTypography(composer, themeStable).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211), null, null, composer, HeaderNavigationIcon.Close.$stable << 6 | 0x6000, 192);
    }
}
