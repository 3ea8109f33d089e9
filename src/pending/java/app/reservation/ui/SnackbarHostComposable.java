/*
 * Draws a snackbar host for a stored host state. Its snackbar content is a remembered composable
 * lambda built from the same host state and a mutable state.
 */
package app.reservation.ui;

import X.H6_2;
import X.L6_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;
import i0.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostComposable implements Function2 {
    public final L6_2 hostState;
    public final l0_2 state;

    public SnackbarHostComposable(L6_2 snackbarHostState, l0_2 mutableState) {
        this.hostState = snackbarHostState;
        this.state = mutableState;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // Both SnackbarHost and its content receive the same hostState, and the inner
            // ReservationSnackBar2 also gets the state field.
            H6_2.SnackbarHost(this.hostState, null, s_2.rememberComposableLambda(641039538, true, new ReservationSnackBar2(this.hostState, this.state), composer, 54), composer, 390, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
