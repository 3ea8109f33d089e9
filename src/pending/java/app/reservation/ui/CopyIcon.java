/*
 * Draws the outlined copy icon at the theme's small3 icon size, tinted with the on-canvas primary
 * color. It holds no state, so one shared INSTANCE serves every caller, including IconLambdaCache.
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

public final class CopyIcon implements Function2 {
    /**
     * The class has no fields, so this single instance can be reused across compositions.
     */
    public static final CopyIcon INSTANCE = new CopyIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This is the same skip path as the other content classes here: a masked value of 2 plus a
        // true F() ends the call after V().
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return Unit.INSTANCE;
            }
        }
        // The vector, the color and the icon size are looked up again on each run that is not
        // skipped, so theme changes apply on the next run.
        IconResource.ImageVector vector = new IconResource.ImageVector(CopyKt.getCopy(Icons.Outlined.INSTANCE));
        TravelTheme theme = TravelTheme.INSTANCE;
        long onCanvasPrimary_0d7_KjU = theme.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU();
        IconKt.TravelIcon_1XjXq40(vector, null, null, theme.getIconSize(composer, TravelTheme.$stable).getSmall3_D9Ej5fM(), onCanvasPrimary_0d7_KjU, false, false, 0.0f, composer, IconResource.ImageVector.$stable, 230);
        return Unit.INSTANCE;
    }
}
