/*
 * Shows the given message as plain Text tagged "reservationErrorDialogErrorMessageLabel". All
 * other text options are fixed literals.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageText implements Function2 {
    /**
     * The message is passed straight to Text on each run, with no null check here.
     */
    public final String message;

    public ErrorMessageText(String str) {
        this.message = str;
    }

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
        // The test-tag modifier starts from m0.p_2.d, the same base modifier the other content
        // classes here use.
        m0.s_2 modifier = androidx.compose.ui.platform.TestTagKt.a(m0.p_2.d, "reservationErrorDialogErrorMessageLabel");
        X.A8_2.Text__4IGK_g(this.message, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
        return Unit.INSTANCE;
    }
}
