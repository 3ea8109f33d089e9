/*
 * Renders TopBarComposables.ReservationDetailTopBar with two callbacks cached through the
 * composer, as a stateless singleton that PreviewLambdasC.reservationDetailTopBar wraps. Both
 * callbacks are built with the same class, using the arguments 20 and 21. Each is created only
 * when its stored value equals the sentinel n_2.a, so later passes reuse the first objects.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import composition.ComposerGroups;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReservationDetailTopBarLambda implements Function2 {
    public static final ReservationDetailTopBarLambda INSTANCE = new ReservationDetailTopBarLambda();

    public final void invoke(Composer composer, int i) {
        // Renders unless i & 11 equals 2 and F() returns true; in that case only V() is called.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // c0 runs before the first lookup and s(false) after the second, so both lookups stay
            // between those calls and in this order.
            composerImpl.c0(304234199);
            Object objRememberedValue = composerImpl.P();
            androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
            // Example: on a first pass P() returns the sentinel, so an instance built with 20 is
            // created and given to n0; a later pass gets that same object back.
            if (objRememberedValue == empty) {
                objRememberedValue = new IchibaLinkSerializer(20);
                composerImpl.n0(objRememberedValue);
            }
            // The cast relies on the slot holding the object stored above; any other stored type
            // would throw ClassCastException here.
            Function0 function0 = (Function0) objRememberedValue;
            // The second callback is cached in the next replace group
            Object objRememberedValue2 = ComposerGroups.nextRememberedValue(304233655, composerImpl, false);
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new IchibaLinkSerializer(21);
                composerImpl.n0(objRememberedValue2);
            }
            Function0 function02 = (Function0) objRememberedValue2;
            // Called before the top bar is rendered, so the bar itself is outside the span opened
            // by c0.
            composerImpl.s(false);
            TopBarComposables.ReservationDetailTopBar(function0, function02, null, composerImpl, 54, 4);
            // Returns after rendering, so V() runs only on the skip path.
            return;
        }
        ((ComposerImpl) composer).V();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
