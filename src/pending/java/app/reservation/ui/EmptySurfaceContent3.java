/*
 * Singleton Function2 that places the shared TravelLambdas.lambdaOne content inside a
 * TravelSurface. Every other surface argument is left null or zero. The two-argument invoke
 * unboxes the Number flag and returns Unit.INSTANCE after drawing or skipping.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptySurfaceContent3 implements Function2 {
    public static final EmptySurfaceContent3 INSTANCE = new EmptySurfaceContent3();

    public final void invoke(Composer composer, int changed) {
        // Skipping needs both the masked value 2 and a true F(). With any other masked value the
        // surface is drawn.
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // 0x30000 and 0x1f are the trailing int flags; the content lambda is the sixth argument.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, TravelLambdas.lambdaOne, composer, 0x30000, 0x1f);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
