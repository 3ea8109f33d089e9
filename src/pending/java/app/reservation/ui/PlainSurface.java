/*
 * Draws a TravelSurface whose body is the shared fillSurfaceContent from ReservationLambdas.
 * Because nothing varies per call, one static instance serves every use.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlainSurface implements Function2 {
    public static final PlainSurface instance = new PlainSurface();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // This call passes d_2.c as the first argument, where the other surfaces in this package
        // pass null, and its flag values also differ.
        SurfaceKt.TravelSurface_qi6gXK8(androidx.compose.foundation.layout.d_2.c, 0L, 0L, null, null, ReservationLambdas.fillSurfaceContent, composer, 196614, 30);
        return Unit.INSTANCE;
    }
}
