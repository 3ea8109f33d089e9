/*
 * Puts a TermsCardSection, built from the held ReservationDpDetailInfo, inside a TravelSurface
 * whose first five arguments are null or 0L. Before reaching the surface, the section is passed
 * through rememberComposableLambda with a fixed key.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reservation.data.ReservationDpDetailInfo;

public final class SurfaceContentWrapper implements Function2 {
    public final ReservationDpDetailInfo screenState;

    public SurfaceContentWrapper(ReservationDpDetailInfo reservationDpDetailInfo) {
        this.screenState = reservationDpDetailInfo;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // A new TermsCardSection is made on each call that reaches this branch, and the two
            // trailing numbers are flags passed as given.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1945505934, true, new TermsCardSection(this.screenState), composer, 54), composer, 196608, 31);
        }
    }
}
