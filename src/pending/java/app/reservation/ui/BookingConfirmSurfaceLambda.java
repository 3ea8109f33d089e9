/*
 * Wraps the member-card preview in a TravelSurface: the typed invoke hands the held Members to a
 * new BookingConfirmLambda and passes the result of i0.s_2.rememberComposableLambda as the surface
 * content.
 */
package app.reservation.ui;

import app.reservation.data.Members;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingConfirmSurfaceLambda implements Function2 {
    public final Members reservation;

    public BookingConfirmSurfaceLambda(Members members) {
        this.reservation = members;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Uses the same early return as the inner lambda: when i & 11 is 2 and F() is true, V() is
        // called and no surface is emitted.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Only the sixth argument carries data; the other surface arguments are passed as null or
        // 0L. Key 727645306 differs from the keys used by the other surface lambdas here.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(727645306, true, new BookingConfirmLambda(this.reservation), composer, 54), composer, 196608, 31);
    }
}
