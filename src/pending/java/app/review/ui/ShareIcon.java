/*
 * Draws the outlined share icon at the theme's Medium1 icon size as a composable body, through one
 * shared Function2 instance.
 */
package app.review.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ShareKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.jvm.functions.Function2;

public final class ShareIcon implements Function2 {
    public static final ShareIcon INSTANCE = new ShareIcon();

    /**
     * Casts the first argument to Composer and unboxes the second with Number.intValue. Other
     * argument types fail with ClassCastException, and the result is always Unit.
     */
    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((Composer) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int it) {
        if ((it & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        // The vector is wrapped in IconResource.ImageVector, and every other TravelIcon option is
        // left as null, 0L, false or 0.0f.
        IconKt.TravelIcon_1XjXq40(new IconResource.ImageVector(ShareKt.getShare(Icons.Outlined.INSTANCE)), null,
                null, TravelTheme.INSTANCE.getIconSize(composer, TravelTheme.$stable).getMedium1_D9Ej5fM(), 0L, false, false, 0.0f,
                composer, IconResource.ImageVector.$stable, 246);
    }
}
