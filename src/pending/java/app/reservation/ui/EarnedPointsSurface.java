/*
 * Wraps EarnedPointsSection in a TravelSurface and hands it the same reservation detail, so the
 * section renders in the surface's content slot. Apart from the content lambda and the composer,
 * the surface call takes only null and zero arguments.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import app.reservation.data.ReservationDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EarnedPointsSurface implements Function2 {
    public final ReservationDetail uiState;

    public EarnedPointsSurface(ReservationDetail reservationDetail) {
        this.uiState = reservationDetail;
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
        // A new EarnedPointsSection holding the current uiState is created on each run that is not
        // skipped. It is given to rememberComposableLambda with key -112661601 and the flag true.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-112661601, true, new EarnedPointsSection(this.uiState), composer, 54), composer, 196608, 31);
        return Unit.INSTANCE;
    }
}
