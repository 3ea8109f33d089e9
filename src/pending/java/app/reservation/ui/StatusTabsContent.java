/*
 * Renders a booking's participant detail through DailyPlanItems.renderParticipantDetailDefault,
 * supplying a SnackbarHostState and two IndexedCallback values obtained through the composer. The
 * three lookups use keys -176356069, -176354083 and -176352835, in that order. A replacement is
 * made whenever a lookup yields the n_2.a object. ReservationStatusSurface builds this class
 * around its own DpBooking.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.DpBooking;
import app.reservation.data.LazyRequestTypeSerializerHolder;
import app.reservation.data.ReservationType;
import app.sheet.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusTabsContent implements Function2 {
    public final DpBooking state;

    public final void invoke(Composer composer , int changed) {
        if ((changed & 0b1011) != 2 || !((ComposerImpl) composer).F()) {
            LazyRequestTypeSerializerHolder companion = ReservationType.Companion;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-176356069);
            Object currentValue = composerImpl.P();
            Object empty = androidx.compose.runtime.n_2.a;
            // When P() returns n_2.a, the host state is taken from D2_2.j(composerImpl). Otherwise
            // the value from P() is cast directly.
            SnackbarHostState hostState = (SnackbarHostState) (currentValue == empty
                    ? com.google.android.gms.internal.measurement.D2_2.j(composerImpl) : currentValue);
            Object currentValue2 = HashUtils.f(-176354083, composerImpl, false);
            if (currentValue2 == empty) {
                // IndexedCallback values with tags 12 and 13 become the two Function1 arguments,
                // in that order.
                currentValue2 = new IndexedCallback(12);
                composerImpl.n0(currentValue2);
            }

            Function1 function1 = (Function1) currentValue2;
            Object currentValue3 = HashUtils.f(-176352835, composerImpl, false);
            if (currentValue3 == empty) {
                currentValue3 = new IndexedCallback(13);
                composerImpl.n0(currentValue3);
            }

            Function1 function12 = (Function1) currentValue3;
            // Called once after the three lookups and before the render call.
            composerImpl.s(false);
            DailyPlanItems.renderParticipantDetailDefault(state, hostState, function1, function12, composerImpl);
        } else {
            ((ComposerImpl) composer).V();
        }
    }

    public StatusTabsContent(DpBooking state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
