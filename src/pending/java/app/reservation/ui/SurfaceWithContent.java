/*
 * Wraps content for the captured detail record in a TravelSurface. A FirstCardLambda built from
 * the record becomes the surface body. Only the content argument varies; the other leading
 * arguments are null or zero.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import app.reservation.data.ReservationDpDetailInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithContent implements Function2 {
    /**
     * Forwarded unchanged to FirstCardLambda on every invoke.
     */
    public final ReservationDpDetailInfo $content;

    public SurfaceWithContent(ReservationDpDetailInfo reservationDpDetailInfo) {
        this.$content = reservationDpDetailInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // For i = 2, the masked value is 2, so the early V() return may happen before the surface
        // is built.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new FirstCardLambda is created on each call and wrapped under the fixed key 727300929.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(727300929, true, new FirstCardLambda(this.$content), composer, 54), composer, 196608, 31);
    }
}
