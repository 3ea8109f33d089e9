/*
 * Draws one outlined plus icon at the theme's medium1 icon size, taking no inputs. Its single
 * shared INSTANCE is wrapped by ComposableLambdas2 as iconLambda, and the drawing work is done in
 * the typed invoke.
 */
package app.search.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.PlusKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BathroomType implements Function2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final BathroomType INSTANCE = new BathroomType();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Unboxes the int flags so callers through Function2 reach the typed invoke; the result is
        // Unit each time.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Drawing is skipped only when (i & 0xb) equals 2 and F() returns true, and then V() is
        // called instead. For i = 3 the mask gives 3, so the icon is drawn without F() being
        // consulted.
        if ((i & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Read from TravelTheme on each call, so the icon follows the theme that is active at that
        // moment.
        float iconSize = TravelTheme.INSTANCE.getIconSize(composer, TravelTheme.$stable).getMedium1_D9Ej5fM();
        IconKt.TravelIcon_1XjXq40(new IconResource.ImageVector(PlusKt.getPlus(Icons.Outlined.INSTANCE)), null, null,
                iconSize, 0L, false, false, 0.0F, composer, IconResource.ImageVector.$stable, 246);
    }
}
