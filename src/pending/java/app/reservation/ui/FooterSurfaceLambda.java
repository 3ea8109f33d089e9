/*
 * Stateless singleton content that draws a TravelSurface with ItineraryLambdas.itineraryLambda7 as
 * its content, unless the change-flag test and ComposerImpl.F() lead to ComposerImpl.V() instead.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterSurfaceLambda implements Function2 {
    /**
     * ItineraryLambdas.itineraryLambda8 wraps this instance, while invoke reads itineraryLambda7
     * only when it runs, so class initialisation does not depend on ItineraryLambdas.
     */
    public static final FooterSurfaceLambda INSTANCE = new FooterSurfaceLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Reached whenever i & 11 differs from 2 (for example i = 3 or 0), or when
            // ComposerImpl.F() returns false.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ItineraryLambdas.itineraryLambda7, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
