package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton that wraps PlainSurfaceLambdas.content in a TravelSurface, with null and
 * zero for the other surface arguments.
 */
public final class PlainSurfaceContent implements Function2 {
    public static final PlainSurfaceContent INSTANCE = new PlainSurfaceContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        // Skips to V() only when F() holds and i10 & 0xb equals 2.
        if ((i10 & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PlainSurfaceLambdas.content, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
