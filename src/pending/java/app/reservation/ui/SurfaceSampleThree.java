/*
 * Draws a TravelSurface whose content is CardPreviewLambdas.cardLambda23. It passes 0 for the
 * second and third arguments through one shared instance.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSampleThree implements Function2 {
    public static final SurfaceSampleThree instance = new SurfaceSampleThree();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only when the masked flags equal 2 does F() decide between V() and drawing.
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // Matches the sibling surface calls except for the content lambda, cardLambda23.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0,0, null, null, CardPreviewLambdas.cardLambda23, composer, 196608, 31);
        }
    }
}
