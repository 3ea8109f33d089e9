/*
 * Wraps a GuardianAgreementContent for the stored detail info in a TravelSurface. The content is
 * remembered as a composable lambda under a fixed key, and all other surface parameters are left
 * null or zero.
 */
package app.reservation.ui;

import app.composable.ComposableLambdaKt;
import app.reservation.data.ReservationDpDetailInfo;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelSurfaceContent2 implements Function2 {
    /**
     * Forwarded unchanged to GuardianAgreementContent; this class neither reads nor checks it.
     */
    public final ReservationDpDetailInfo details;

    public TravelSurfaceContent2(ReservationDpDetailInfo reservationDpDetailInfo) {
        this.details = reservationDpDetailInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The returned lambda carries this.details; it is built again from the current field value
        // on each pass that is not skipped.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaKt.rememberComposableLambda(-1620512156, true, new GuardianAgreementContent(this.details), composer, 54), composer, 196608, 31);
    }
}
