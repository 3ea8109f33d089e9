/*
 * Stateless singleton that places the static CardPreviewLambdas.cardLambda07 content inside a
 * TravelSurface, unless the flag check returns early.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationSurfaceLambda implements Function2 {
    public static final ReservationSurfaceLambda INSTANCE = new ReservationSurfaceLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // For i = 2 or 6, i & 11 equals 2, so V() is called and nothing is drawn when F() is true.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The content comes from a static field, so no rememberComposableLambda call is needed.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, CardPreviewLambdas.cardLambda07, composer, 196608, 31);
    }
}
