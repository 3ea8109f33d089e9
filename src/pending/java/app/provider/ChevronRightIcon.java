/*
 * Composable body that draws the outlined chevron-right icon through TravelIcon, shared as the
 * single INSTANCE.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRightKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class ChevronRightIcon implements kotlin.jvm.functions.Function2 {
    public static final ChevronRightIcon INSTANCE = new ChevronRightIcon();

    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * When the masked changed bits equal 2 and the composer reports that it is skipping, the group
     * is skipped and nothing is drawn; otherwise the icon is emitted.
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Only the icon resource is set here, and the remaining arguments are nulls, zeros, falses
        // and fixed ints.
        IconKt.TravelIcon_1XjXq40(new IconResource.ImageVector(ChevronRightKt.getChevronRight(Icons.Outlined.INSTANCE)), null, null, 0.0f, 0L, false, false, 0.0f, composer, IconResource.ImageVector.$stable, 254);
    }
}
