/*
 * Draws DiscountContents.discountBreakdownContent, the DiscountBreakdownContent wrapper, in a
 * TravelSurface; DiscountContents holds this class as discountWrapperContent.
 */
package app.promotion.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class DiscountSurfaceWrapper implements Function2 {

    public static final DiscountSurfaceWrapper instance = new DiscountSurfaceWrapper();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casting the second argument to Number throws ClassCastException for any other type;
        // Unit.INSTANCE is returned on success.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // changed = 10 gives 1010 & 1011 = 1010, which is 10, so the F() check is skipped and the
        // surface is drawn.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(
                null, 0L, 0L, null, null,
                DiscountContents.discountBreakdownContent,
                composer, 196608, 31
        );
    }
}
