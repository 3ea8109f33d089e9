/*
 * Draws an optional vector icon at the theme's medium1 icon size, tinted with the theme's primary
 * color. The image is supplied at construction, and the object acts as a two-argument function.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import z0.g_2;

public final class IconComposable implements Function2 {
    /**
     * May be null, in which case invoke draws nothing.
     */
    public final g_2 imageVector;

    public IconComposable(g_2 imageVector) {
        this.imageVector = imageVector;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            g_2 imageVector = this.imageVector;
            // A null vector emits no icon at all; otherwise the vector is wrapped as an
            // image-vector icon resource.
            if (imageVector != null) {
                IconResource.ImageVector imageVector2 = new IconResource.ImageVector(imageVector);
                TravelTheme travelTheme = TravelTheme.INSTANCE;
                // The same stable flag is read once and used for both the icon-size lookup and the
                // color lookup.
                int i2 = TravelTheme.$stable;
                IconKt.TravelIcon_1XjXq40(imageVector2, null, null, travelTheme.getIconSize(composer, i2).getMedium1_D9Ej5fM(), travelTheme.getColors(composer, i2).getPrimary_0d7_KjU(), false, false, 0.0F, composer, IconResource.ImageVector.$stable, 230);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
