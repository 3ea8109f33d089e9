/*
 * Draws the outlined notification icon using the theme's large1 icon size, small2 spacing and
 * on-canvas primary color. The generic invoke unboxes its arguments and calls the typed one. The
 * typed invoke may skip drawing under the composer check before it reads any theme value.
 */
package app.search.filter;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.NotificationKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class NotificationIconContent implements Function2 {
    public static final NotificationIconContent instance = new NotificationIconContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Flags of 2 or 6 mask to 2 with 0xb. Combined with impl.F() being true, they make
        // impl.V() run and the call return. Flags of 0 or 3 always draw.
        if ((changed & 0xb) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }
        // Wraps the outlined vector in IconResource.ImageVector. That type's $stable value is
        // passed as the first trailing flag of TravelIcon.
        IconResource.ImageVector imageVector = new IconResource.ImageVector(NotificationKt.getNotification(Icons.Outlined.INSTANCE));
        m0.p_2 modifier = m0.p_2.d;
        TravelTheme theme = TravelTheme.INSTANCE;
        int themeStable = TravelTheme.$stable;
        // The modifier comes from passing m0.p_2.d and the small2 spacing to layout a_2.l. The
        // color is a theme value here, unlike SearchHistoryIconContent, which passes 0L. Theme
        // reads go spacing, icon size, then colors.
        IconKt.TravelIcon_1XjXq40(imageVector,
                androidx.compose.foundation.layout.a_2.l(modifier, theme.getSpacing(composer, themeStable).getSmall2_D9Ej5fM()), null,
                theme.getIconSize(composer, themeStable).getLarge1_D9Ej5fM(), theme.getColors(composer, themeStable).getOnCanvasPrimary_0d7_KjU(),
                false, false, 0.0F, composer, IconResource.ImageVector.$stable, 228);
    }
}
