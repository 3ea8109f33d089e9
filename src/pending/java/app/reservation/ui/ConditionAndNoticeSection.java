/*
 * Singleton Function2 that draws ConditionAndNoticeArea from ReservationDetailComposablesKt, using
 * ConditionNoticeData.PREVIEW and ModifierCompanion.INSTANCE as its inputs. The two-argument
 * invoke unboxes its arguments and hands them to the typed invoke.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import modifiers.ModifierCompanion;
import notice.ConditionNoticeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionAndNoticeSection implements Function2 {
    public static final ConditionAndNoticeSection INSTANCE = new ConditionAndNoticeSection();

    public final void invoke(Composer composer, int changed) {
        // The mask 0xb keeps bits 0, 1 and 3, so only a value whose kept bits are exactly 2
        // reaches F(). For example, changed 2 gives 2 and is checked, while changed 3 gives 3 and
        // goes straight to drawing.
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                // V() runs and the method returns before the area is drawn.
                composerImpl.V();
                return;
            }
        }
        ReservationDetailComposablesKt.ConditionAndNoticeArea(ConditionNoticeData.PREVIEW, ModifierCompanion.INSTANCE, composer, 0x36, 0x0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number, otherwise the casts throw ClassCastException;
        // a null obj2 throws NullPointerException at intValue.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
