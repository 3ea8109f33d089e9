/*
 * Function2 that shows PriceDetailArea for the first booking in the held ReservationDetail.
 * Nothing is drawn when body is null, its booking list is null or empty, or the first element is
 * null. The click callback is a PriceDetailActions(13) fetched between c0(-1958686707) and
 * s(false), and the modifier comes from a_2.n with the medium2 spacing.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import app.reservation.data.Booking3;
import app.reservation.data.EarnedPointsInfo;
import app.reservation.data.ReservationDetail;
import androidx.compose.foundation.layout.a_2;
import modifiers.ModifierCompanion;
import modifiers.Modifier2;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PriceDetailSection implements Function2 {
    /**
     * Its body field may be null, and that case is handled below.
     */
    public final ReservationDetail viewState;

    public PriceDetailSection(ReservationDetail viewState) {
        this.viewState = viewState;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        EarnedPointsInfo body = viewState.body;
        Booking3 firstBooking = null;
        if (body != null) {
            List bookings = body.booking;
            if (bookings != null) {
                // An empty list is set to null so it falls through without a lookup. firstOrNull
                // would also give null, so both paths leave firstBooking null.
                if (bookings.isEmpty()) {
                    bookings = null;
                }
                if (bookings != null) {
                    // For a list [b1, b2], firstBooking is b1. A null first element also gives
                    // null and suppresses drawing.
                    firstBooking = (Booking3) CollectionsKt.firstOrNull(bookings);
                }
            }
        }
        // The c0, P, n0 and s(false) sequence runs only inside this branch, so passes without a
        // booking perform none of it.
        if (firstBooking != null) {
            Modifier2 modifier = a_2.n(ModifierCompanion.INSTANCE, ThemeKt.getSpacing().getMedium2_D9Ej5fM(), 0.0f, 0x2);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-1958686707);
            Object remembered = composerImpl.P();
            // PriceDetailActions(13) is built only when the stored value is n_2.a by reference;
            // otherwise the stored object is reused.
            if (remembered == n_2.a) {
                remembered = new PriceDetailActions(13);
                composerImpl.n0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.s(false);
            // The modifier is built before c0 is called; 0x38 and 0x0 are the trailing int flags.
            ReservationDetailComposablesKt.PriceDetailArea(firstBooking, onClick, modifier, composerImpl, 0x38, 0x0);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
