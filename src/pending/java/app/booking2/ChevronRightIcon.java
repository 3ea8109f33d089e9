/*
 * Composable lambda singleton that draws the outlined right-chevron vector icon at the theme's
 * small icon size. The generic invoke unboxes the change flags for the typed invoke. The typed
 * invoke returns early when skipping is allowed and otherwise wraps the vector in an
 * IconResource.ImageVector for the icon component.
 */
package app.booking2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRightKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChevronRightIcon implements Function2 {
    /**
     * This is the single shared instance, which PreviewLambdas.chevronRightIconLambda wraps.
     */
    public static final ChevronRightIcon INSTANCE = new ChevronRightIcon();

    public ChevronRightIcon() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new ImageVector wrapper is built on every composition that is not skipped. Its $stable
        // value is passed as the change-bits argument.
        IconKt.TravelIcon_1XjXq40(new IconResource.ImageVector(ChevronRightKt.getChevronRight(Icons.Outlined.INSTANCE)), null, null, ThemeKt.getIconSize().getSmall3_D9Ej5fM(), 0L, false, false, 0.0f, composer, IconResource.ImageVector.$stable, 246);
    }
}
