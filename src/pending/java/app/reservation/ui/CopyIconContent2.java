/*
 * Singleton Function2 that draws the outlined copy icon through TravelIcon. The icon's size is the
 * theme's small3 icon size and its tint is the theme's onCanvasPrimary colour. Both values are
 * read from TravelTheme through the current composer, so they follow the theme in effect where
 * this lambda runs.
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

public final class CopyIconContent2 implements Function2 {
    public static final CopyIconContent2 INSTANCE = new CopyIconContent2();

    public final void invoke(Composer composer, int changed) {
        // The same changed-flag test as the other lambdas here: changed 0x2 passes the mask and
        // leads to F(), while changed 0x0 or 0x3 skips the test and draws.
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new IconResource.ImageVector wrapper is built around the outlined copy vector on each
        // pass that draws.
        IconResource.ImageVector vector = new IconResource.ImageVector(CopyKt.getCopy(Icons.Outlined.INSTANCE));
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        long onCanvasPrimary = theme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
        // Only the vector, size and tint carry values. The second and third arguments are null,
        // the boolean slots false and the float 0.0f, with IconResource.ImageVector.$stable and
        // 0xe6 as the trailing int flags.
        IconKt.TravelIcon_1XjXq40(vector, null, null, theme.getIconSize(composer, stable).getSmall3_D9Ej5fM(), onCanvasPrimary, false, false, 0.0f, composer, IconResource.ImageVector.$stable, 0xe6);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
