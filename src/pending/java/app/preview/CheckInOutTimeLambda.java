/*
 * Draws CheckInAndOutTime for "15:00" labelled "Check-In" and keeps no state in the composer; the
 * typed invoke returns early only when the masked change bits equal 2 and comp.F() is true.
 */
package app.preview;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckInOutTimeLambda implements Function2 {
    public static final CheckInOutTimeLambda INSTANCE = new CheckInOutTimeLambda();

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
        // The composer goes through unchanged; it is cast to ComposerImpl only inside the
        // early-return check.
        CheckInAndOutKt.CheckInAndOutTime("15:00", "Check-In", null, composer, 54, 4);
    }
}
