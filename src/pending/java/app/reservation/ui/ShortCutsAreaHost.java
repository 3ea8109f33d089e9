/*
 * Draws ShortCutsArea with a callback object that is kept in the composer, so later runs reuse the
 * same instance. The class itself holds no state and is shared through INSTANCE.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShortCutsAreaHost implements Function2 {
    public static final ShortCutsAreaHost INSTANCE = new ShortCutsAreaHost();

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
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(308314377);
        Object rememberedValue = composerImpl.P();
        // CallbackAdapter2(24) is built and stored only when P() returns n_2.a. Otherwise the
        // stored object is reused, so the callback's identity stays the same across runs.
        if (rememberedValue == androidx.compose.runtime.n_2.a) {
            rememberedValue = new CallbackAdapter2(24);
            composerImpl.n0(rememberedValue);
        }
        composerImpl.s(false);
        // null is passed as the first argument, and 48 and 1 are passed unchanged.
        ReservationDetailComposablesKt.ShortCutsArea(null, (Function1) rememberedValue, composerImpl, 48, 1);
        return Unit.INSTANCE;
    }
}
