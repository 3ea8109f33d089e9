/*
 * Wraps a PaymentSection built from the held detail in a TravelSurface, so the surface's content
 * slot renders that section. Only the content lambda and the composer carry values. The other
 * surface arguments are null or zero.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import app.reservation.data.ReservationDpDetailInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PointsSurfaceContent implements Function2 {
    public final ReservationDpDetailInfo pointsState;

    public PointsSurfaceContent(ReservationDpDetailInfo reservationDpDetailInfo) {
        this.pointsState = reservationDpDetailInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return Unit.INSTANCE;
            }
        }
        // A fresh PaymentSection holding the current pointsState is created on each run that is
        // not skipped. It is given to rememberComposableLambda with key -2060898656 and the flag
        // true.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-2060898656, true, new PaymentSection(this.pointsState), composer, 54), composer, 196608, 31);
        return Unit.INSTANCE;
    }
}
