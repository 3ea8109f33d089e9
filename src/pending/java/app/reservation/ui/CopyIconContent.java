/*
 * Composable content that draws the outlined Copy icon through TravelIcon, at the theme's medium1
 * icon size and tinted with onCanvasPrimary.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CopyKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyIconContent implements Function2 {

    /**
     * Shared instance. The class keeps no fields, so this one object serves every caller.
     */
    public static final CopyIconContent INSTANCE = new CopyIconContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When (changed & 11) is 2 and F() is true, only V() runs and no icon is emitted. Any
        // other combination reaches the icon call.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            IconResource.ImageVector imageVector = new IconResource.ImageVector(CopyKt.getCopy(Icons.Outlined.INSTANCE));
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int stable = TravelTheme.$stable;
            // Colour and size are both read from the theme with the same $stable value before the
            // icon call, which takes the colour as a long.
            long onCanvasPrimary = travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
            IconKt.TravelIcon_1XjXq40(imageVector, null, null, travelTheme.getIconSize(composer, stable).getMedium1_D9Ej5fM(), onCanvasPrimary, false, false, 0.0f, composer, IconResource.ImageVector.$stable, 230);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
