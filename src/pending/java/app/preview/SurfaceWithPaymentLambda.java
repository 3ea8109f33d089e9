/*
 * Draws a TravelSurface whose content comes from i0.s_2.rememberComposableLambda, given key
 * -809607260, the flag true, a new PaymentInfoLambda and the composer. A new PaymentInfoLambda is
 * allocated on every call that gets past the early return.
 */
package app.preview;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithPaymentLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl comp = (ComposerImpl) composer;
            if (comp.F()) { comp.V(); return; }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-809607260, true, new PaymentInfoLambda(), composer, 54), composer, 196608, 31);
    }
}
