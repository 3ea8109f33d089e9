/*
 * Stateless content lambda that draws the outlined chevron-right icon through TravelIcon, wrapping
 * the ImageVector in IconResource.ImageVector. It has no fields, so the one INSTANCE can be
 * shared; ComposableLambdas.chevronIcon wraps it.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRightKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChevronIconLambda implements Function2 {
    public static final ChevronIconLambda INSTANCE = new ChevronIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 equals 2, for example i = 6, and F() is true, V() is called and the icon is
        // not drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The $stable value of IconResource.ImageVector becomes the int flags argument passed
        // after the composer.
        int i2 = IconResource.ImageVector.$stable;
        // Only the icon resource is given. The other parameters are passed as null, 0, 0L or
        // false, with 254 as the final int.
        IconKt.TravelIcon_1XjXq40(new IconResource.ImageVector(ChevronRightKt.getChevronRight(Icons.Outlined.INSTANCE)), null, null, 0.0f, 0L, false, false, 0.0f, composer, i2, 254);
    }
}
