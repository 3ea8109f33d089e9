/*
 * Singleton Function2 that puts HotelDetailLambdas.lambdaTwo inside a TravelSurface. The other
 * surface arguments stay null or zero, and the composer may skip drawing under the shared
 * changed-flag test.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceDefaultContent implements Function2 {
    public static final SurfaceDefaultContent INSTANCE = new SurfaceDefaultContent();

    public final void invoke(Composer composer, int changed) {
        // For changed 0x6, 0x6 & 0xb is 2, so F() is consulted; for changed 0x8 the result is 8
        // and drawing proceeds.
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The content lambda is read from a static field, and 0x30000 and 0x1f are the trailing
        // int flags.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, HotelDetailLambdas.lambdaTwo, composer, 0x30000, 0x1f);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
