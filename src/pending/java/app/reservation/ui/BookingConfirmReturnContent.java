/*
 * Shows the seat view for the return leg. It uses a fixed sample Seat and a fixed carrier
 * constant, together with the booking info and members captured by the constructor. The typed
 * invoke returns early on the flag check; otherwise it builds the seat and a reused callback and
 * passes them all to SeatMemberScreens.showSeatView.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.data.Carrier;
import app.reservation.data.FreeInfantType;
import app.reservation.data.ItineraryAirs;
import app.reservation.data.Members;
import app.reservation.data.RouteType;
import app.reservation.data.Seat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookingConfirmReturnContent implements Function2 {
    public final ItineraryAirs $bookingInfo;
    public final Members $returnInfo;

    public BookingConfirmReturnContent(ItineraryAirs itineraryAirs, Members members) {
        this.$bookingInfo = itineraryAirs;
        this.$returnInfo = members;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            if (composerImpl2.F()) {
                composerImpl2.V();
                return;
            }
        }
        // Seat number, infant type, route and the literal in str are all constants, so every call
        // shows the same Return-route seat.
        Carrier aNA = Carrier.ANA;
        String str = "未指定";
        String str5 = "472";
        Seat seat = new Seat(str5, FreeInfantType.NOT_FREE, RouteType.Return, str, null);
        ComposerImpl obj7 = (ComposerImpl) composer;
        obj7.c0(-872621980);
        // A new MultiActionLambda(2) is built only when P() returns n_2.a; otherwise the object
        // P() returned is reused as the callback.
        Object p = obj7.P();
        if (p == androidx.compose.runtime.n_2.a) {
            p = new MultiActionLambda(2);
            obj7.n0(p);
        }
        Function1 function1 = (Function1) p;
        // Closes the c0(-872621980) call made above; the two calls stay paired around the callback
        // lookup.
        obj7.s(false);
        String str4 = "bookingConfirmKeyReturn";
        // "bookingConfirmKeyReturn" and both captured values are passed unchanged, with false and
        // null filling the other slots.
        SeatMemberScreens.showSeatView(seat, aNA, false, this.$bookingInfo, this.$returnInfo, str4, function1, null, obj7, 1806776, 128);
    }
}
