/*
 * Draws DiscountContents.discountBalloonContent, the BonvoyBalloonContent wrapper, in a
 * TravelSurface; DiscountContents holds this class as discountSurfaceContent.
 */
package app.promotion.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class DiscountSurfaceContent implements Function2 {

    public static final DiscountSurfaceContent instance = new DiscountSurfaceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The mask keeps bits 0, 1 and 3. changed = 2 or 6 gives 2 and reaches F(); changed = 1
        // gives 1 and draws.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The content slot takes the i0.r_2 field built once in DiscountContents, not the
        // singleton itself.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, DiscountContents.discountBalloonContent, composer, 196608, 31);
    }
}
