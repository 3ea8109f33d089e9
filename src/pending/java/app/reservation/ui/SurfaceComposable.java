/*
 * Singleton two-argument function that draws the surface around ThemedLambdas.lambda5.
 * ThemedLambdas in turn wraps this same singleton as lambda6.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceComposable implements Function2 {
    public static final SurfaceComposable INSTANCE = new SurfaceComposable();

    public SurfaceComposable() {
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // The 196608 and 31 integers are the same pair that every surface wrapper here passes
            // alongside its content.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ThemedLambdas.lambda5, composer, 196608, 31);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
