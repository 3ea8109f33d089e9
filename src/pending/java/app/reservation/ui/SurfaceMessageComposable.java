/*
 * Singleton two-argument function that draws the surface with CardPreviewLambdas.cardLambda13 as
 * its content, using the same trailing surface arguments as the other wrappers.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceMessageComposable implements Function2 {
    public static final SurfaceMessageComposable INSTANCE = new SurfaceMessageComposable();

    public SurfaceMessageComposable() {
    }

    public final void invoke(Composer composer, int i) {
        // For i = 10 (binary 1010) the mask gives 10, not 2, so the surface is drawn and F() is
        // not even called.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, CardPreviewLambdas.cardLambda13, composer, 196608, 31);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
