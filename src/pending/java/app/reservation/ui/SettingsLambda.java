/*
 * Converts the booking's passengers into a qe.c_2 via g2_2.c0 and shows them with
 * BookingDetailKt2.showReservationPassenger. The Function1 it passes comes from P(), or is built
 * as MultiActionLambda(10) when P() gives n_2.a.
 */
package app.reservation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.Booking;

public final class SettingsLambda implements Function2 {

    public final Booking state;

    public SettingsLambda(Booking booking) {
        this.state = booking;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            // state is dereferenced here, so a null booking throws NullPointerException on any run
            // that reaches this line.
            qe.c_2 passengers = com.google.android.gms.internal.measurement.g2_2.c0(this.state.passengers);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The c0 call with a fixed key and the later s(false) enclose the P and n0 steps.
            // ToggleDialogLambda and TravelHeaderLambda use the same pairing.
            composerImpl.c0(1056405870);
            Object remembered = composerImpl.P();
            // Unlike ToggleDialogLambda there is no i or j check here. The object is rebuilt only
            // when P() gives n_2.a. Otherwise whatever P() returned is cast to Function1, and the
            // cast throws ClassCastException if it is not one.
            if (remembered == androidx.compose.runtime.n_2.a) {
                remembered = new MultiActionLambda(10);
                composerImpl.n0(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composerImpl.s(false);
            BookingDetailKt2.showReservationPassenger(passengers, function1, composerImpl);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
