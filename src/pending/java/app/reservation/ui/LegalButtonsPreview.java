/*
 * Draws ReservationDetailComposablesKt.LegalButtonsArea with m0.p_2.d and the flags 6 and 0. If
 * the masked flags equal 2 and F() is true, only V() runs. The stateless INSTANCE behaves the same
 * on every call.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LegalButtonsPreview implements Function2 {
    public static final LegalButtonsPreview INSTANCE = new LegalButtonsPreview();

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            ReservationDetailComposablesKt.LegalButtonsArea(m0.p_2.d, composer, 6, 0);
        }
    }
}
