/*
 * Composable body that draws the outlined new-window icon at the theme's small3 icon size, tinted
 * with the theme's primary color. Size and tint are read through the composer on each pass that is
 * not skipped, so they follow theme changes. The icon object is created anew each time and is not
 * remembered.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.NewWindowKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewWindowIconContent implements Function2 {
    /**
     * The class holds no state, so one shared instance serves every call site.
     */
    public static final NewWindowIconContent INSTANCE = new NewWindowIconContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the masked changed flags equal 0x2 and the composer allows skipping.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        IconResource.ImageVector imageVector = new IconResource.ImageVector(NewWindowKt.getNewWindow());
        TravelTheme theme = TravelTheme.INSTANCE;
        int resId = TravelTheme.$stable;

        IconResource.ImageVector icon = imageVector;

        // Read from the same theme and $stable value as the color below, so both come from one
        // theme.
        float iconSize = theme.getIconSize(composer, resId).getSmall3_D9Ej5fM();

        long color = theme.getColors(composer, resId).getPrimary_0d7_KjU();

        long tint = color;

        // Apart from the icon, size and tint, the remaining icon arguments are null, false or
        // zero.
        IconKt.TravelIcon_1XjXq40(icon, null, null, iconSize, tint, false, false, 0.0f, composer, IconResource.ImageVector.$stable, 230);
    }
}
