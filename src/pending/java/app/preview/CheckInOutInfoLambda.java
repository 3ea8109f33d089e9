/*
 * Draws CheckInAndOutInfo with fixed check-in, check-out and phone strings, the int 800 and two
 * Function1 callbacks. Each callback is built from app.shared.UiEventLambda only when its composer
 * lookup returns n_2.a; otherwise the value the lookup returns is reused.
 */
package app.preview;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckInOutInfoLambda implements Function2 {
    public static final CheckInOutInfoLambda INSTANCE = new CheckInOutInfoLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl comp = (ComposerImpl) composer;
            if (comp.F()) { comp.V(); return; }
        }
        // The first lookup uses comp.P() after comp.c0(792865796), and the second goes through
        // I3.a_2.f with its own key 792866788. comp.s(false) is called once, after both lookups.
        ComposerImpl comp = (ComposerImpl) composer; comp.c0(792865796); Object rem = comp.P(); if (rem == androidx.compose.runtime.n_2.a) { rem = new app.shared.UiEventLambda(5); comp.n0(rem); } Function1 onAction = (Function1) rem; Object rem2 = I3.a_2.f(792866788, comp, false); if (rem2 == androidx.compose.runtime.n_2.a) { rem2 = new app.shared.UiEventLambda(6); comp.n0(rem2); } Function1 onSecondAction = (Function1) rem2; comp.s(false);
        String checkInStart = "15:00";
        String checkInEnd = "18:00";
        String checkOut = "10:00";
        String phoneNumber = "03-0000-1111";
        String otherPhoneNumber = "03-0000-2222";
        CheckInAndOutKt.CheckInAndOutInfo(checkInStart, checkInEnd, checkOut, 800, phoneNumber, otherPhoneNumber, onAction, null, onSecondAction, composer, 102460854, 128);
    }
}
