/*
 * Shows the earned-points area for the first booking in the reservation detail's body. Nothing is
 * drawn when the body, its booking list or the first booking is missing. A callback object is kept
 * in the composer and reused on later runs. It is then passed to EarnedPointInfoArea together with
 * a modifier built from the medium2 spacing.
 */
package app.reservation.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.data.Booking3;
import app.reservation.data.EarnedPointsInfo;
import app.reservation.data.ReservationDetail;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EarnedPointsSection implements Function2 {
    /**
     * This is the detail whose body supplies the bookings. It is read on every run and never
     * changed here.
     */
    public final ReservationDetail uiState;

    public EarnedPointsSection(ReservationDetail reservationDetail) {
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
        EarnedPointsInfo earnedPointsInfo = this.uiState.body;
        List bookings = earnedPointsInfo != null ? earnedPointsInfo.bookings : null;
        if (bookings != null) {
            Booking3 booking3 = null;
            // An empty list is turned into null, so firstOrNull is reached only for a non-empty
            // list. With an empty list, booking3 stays null and the method returns without drawing
            // anything.
            List bookings2 = bookings.isEmpty() ? null : bookings;
            if (bookings2 != null) {
                booking3 = (Booking3) CollectionsKt.firstOrNull((List) bookings2);
            }
            if (booking3 != null) {
                m0.s_2 modifier = androidx.compose.foundation.layout.a_2.n(m0.p_2.d, ThemeKt.getSpacing().getMedium2_D9Ej5fM(), 0.0f, 2);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.c0(1870496794);
                Object rememberedValue = composerImpl.P();
                // MultiActionLambda(18) is built and stored with n0 only when P() returns n_2.a.
                // Otherwise the object P() returned is reused. The c0 and s(false) calls bracket
                // this step and should stay with it.
                if (rememberedValue == androidx.compose.runtime.n_2.a) {
                    rememberedValue = new MultiActionLambda(18);
                    composerImpl.n0(rememberedValue);
                }
                composerImpl.s(false);
                // The booking, the modifier and the kept callback are passed with composerImpl,
                // while 392 and 0 are passed unchanged.
                ReservationDetailComposablesKt.EarnedPointInfoArea(booking3, modifier, (Function1) rememberedValue, composerImpl, 392, 0);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
