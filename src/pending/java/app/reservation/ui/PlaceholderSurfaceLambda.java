/*
 * Places CardPreviewLambdas.cardLambda27 inside a TravelSurface whose other arguments are null or
 * zero, and calls V() instead when the masked intValue is 2 and F() is true.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class PlaceholderSurfaceLambda implements Function2 {
    public static final PlaceholderSurfaceLambda INSTANCE = new PlaceholderSurfaceLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The same argument list appears in EmptySurfaceLambda and the Surface*Lambda classes,
            // and only the body lambda differs.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, CardPreviewLambdas.cardLambda27, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
