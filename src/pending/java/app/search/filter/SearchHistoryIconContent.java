/*
 * Draws the outlined search history icon at the theme's large1 size, with small3 spacing passed
 * into the modifier. It follows NotificationIconContent but uses small3 instead of small2 spacing.
 * It also passes 0L as the color and ends with the constant 244 instead of 228.
 */
package app.search.filter;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.SearchHistoryKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class SearchHistoryIconContent implements Function2 {
    public static final SearchHistoryIconContent instance = new SearchHistoryIconContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only changed values whose bits masked with 0xb equal 2 lead to impl.F(). A true result
        // runs impl.V() and ends the call without drawing.
        if ((changed & 0xb) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }
        IconResource.ImageVector imageVector = new IconResource.ImageVector(SearchHistoryKt.getSearchHistory(Icons.Outlined.INSTANCE));
        TravelTheme theme = TravelTheme.INSTANCE;
        int themeStable = TravelTheme.$stable;
        // The icon size is read into a local first, so the theme is read for icon size before
        // spacing.
        float iconSize = theme.getIconSize(composer, themeStable).getLarge1_D9Ej5fM();
        // The color argument is 0L rather than a theme color. The modifier passes m0.p_2.d and the
        // small3 spacing to layout a_2.l.
        IconKt.TravelIcon_1XjXq40(imageVector,
                androidx.compose.foundation.layout.a_2.l(m0.p_2.d, theme.getSpacing(composer, themeStable).getSmall3_D9Ej5fM()), null,
                iconSize, 0L, false, false, 0.0F, composer, IconResource.ImageVector.$stable, 244);
    }
}
