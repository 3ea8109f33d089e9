/*
 * Places a ContentComposable built from the stored qe.c_2 state inside a TravelSurface, as a
 * Compose content lambda. On each call the content is wrapped by rememberComposableLambda with key
 * 1653275387, true and 54. The five leading surface arguments are left null or 0L, and the flags
 * are 196608 and 31.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WrappedSurfaceContent implements Function2 {
    public final qe.c_2 state;

    public WrappedSurfaceContent(qe.c_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        if ((i10 & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                    i0.s_2.rememberComposableLambda(1653275387, true, new ContentComposable(this.state), composer, 54),
                    composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
