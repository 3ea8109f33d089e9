/*
 * Draws the snackbar host for snackbarState, with each snackbar's content built by
 * SnackbarContent2 bound to that same state object.
 */
package app.reservation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent2 implements Function2 {
    public final X.L6_2 snackbarState;

    public SnackbarHostContent2(X.L6_2 snackbarHostState) {
        this.snackbarState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int i) {
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            X.L6_2 snackbarHostState = this.snackbarState;
            // The host call and SnackbarContent2 both receive snackbarHostState. Replacing the
            // object in one place but not the other would split them across two states.
            X.H6_2.SnackbarHost(snackbarHostState, null, i0.s_2.rememberComposableLambda(1030017721, true, new SnackbarContent2(snackbarHostState), composer, 54), composer, 390, 2);
        } else {
            ((androidx.compose.runtime.t_2) composer).V();
        }
    }
}
