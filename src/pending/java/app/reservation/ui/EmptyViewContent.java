/*
 * Draws BookingCardsKt.EmptyView with false as its first argument and three callbacks taken
 * through the composer: one CallbackAdapter2 and two IchibaLinkSerializer values. Each callback
 * comes from P() or HashUtils.f. When that result is the n_2.a object, a newly built object is
 * passed to n0 and used instead.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmptyViewContent implements Function2 {
    /**
     * Shared instance reused for every invocation; the class keeps no per-call state.
     */
    public static final EmptyViewContent instance = new EmptyViewContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(592649117);
            Object currentValue = composerImpl.P();
            // Read once so the three identity checks below compare against the same n_2.a object.
            Object value = androidx.compose.runtime.n_2.a;
            if (currentValue == value) {
                currentValue = new CallbackAdapter2(26);
                composerImpl.n0(currentValue);
            }

            Function1 function1 = (Function1) currentValue;
            // Keys 592650045 and 592651357 follow the 592649117 passed to c0, one per callback.
            // Each result is checked against n_2.a like the first.
            Object currentValue2 = HashUtils.f(592650045, composerImpl, false);
            if (currentValue2 == value) {
                currentValue2 = new IchibaLinkSerializer(23);
                composerImpl.n0(currentValue2);
            }

            Function0 function0 = (Function0) currentValue2;
            Object currentValue3 = HashUtils.f(592651357, composerImpl, false);
            if (currentValue3 == value) {
                currentValue3 = new IchibaLinkSerializer(24);
                composerImpl.n0(currentValue3);
            }

            Function0 function02 = (Function0) currentValue3;
            // Called once with false, after all three lookups and before EmptyView; the int 3510
            // is then passed unchanged.
            composerImpl.s(false);
            BookingCardsKt.EmptyView(false, function1, function0, function02, composerImpl, 3510);
        }
    }
}
