/*
 * Draws a TravelSurface whose content is CardPreviewLambdas.cardLambda21. It passes 0 for the
 * second and third arguments and is reached through one shared instance.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSampleOne implements Function2 {
    public static final SurfaceSampleOne instance = new SurfaceSampleOne();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Masked flags equal to 2 let F() choose V(); otherwise the surface is always drawn.
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // Same call shape as the other surface samples, with cardLambda21 as the only varying
            // argument.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0,0, null, null, CardPreviewLambdas.cardLambda21, composer, 196608, 31);
        }
    }
}
