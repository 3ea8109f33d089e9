/*
 * Singleton two-argument function that draws the surface with ComposableLambdaHolder.firstLambda
 * as its content.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambdaComposable implements Function2 {
    public static final SurfaceLambdaComposable INSTANCE = new SurfaceLambdaComposable();

    public SurfaceLambdaComposable() {
    }

    public final void invoke(Composer composer, int i) {
        // For i = 6 (binary 110) the mask gives 2, so if F() is also true, V() is called and the
        // surface is not drawn.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // The content is read from a static field on each call rather than built here.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaHolder.firstLambda, composer, 196608, 31);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
