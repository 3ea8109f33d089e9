/*
 * Hosts a ReservationSnackBar inside X.H6_2.SnackbarHost. The stored host state, the two x1_2
 * states, the l0_2 and the three strings are forwarded into the snackbar content unchanged.
 */
package app.reservation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class SnackbarHostLambda implements Function2 {

    public final X.L6_2 snackbarState;

    public final String title;

    public final String message;

    public final String actionLabel;

    public final androidx.compose.runtime.x1_2 visibleState;

    public final androidx.compose.runtime.x1_2 dismissState;

    public final androidx.compose.runtime.l0_2 onDismiss;

    /**
     * The parameter order differs from the field order. The second argument becomes onDismiss, the
     * third and fourth become visibleState and dismissState, and the three strings fill title,
     * message and actionLabel in turn.
     */
    public SnackbarHostLambda(X.L6_2 snackbarHostState, androidx.compose.runtime.l0_2 mutableState, androidx.compose.runtime.x1_2 state, androidx.compose.runtime.x1_2 state2, String str, String str2, String str3) {
        this.snackbarState = snackbarHostState;
        this.title = str;
        this.message = str2;
        this.actionLabel = str3;
        this.visibleState = state;
        this.dismissState = state2;
        this.onDismiss = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            // snackbarState goes both to SnackbarHost and to ReservationSnackBar, so the two share
            // one object. The snackbar content is rebuilt on every run under the fixed key
            // 1005237009.
            X.H6_2.SnackbarHost(this.snackbarState, null, i0.s_2.rememberComposableLambda(1005237009, true, new ReservationSnackBar(this.snackbarState, this.onDismiss, this.visibleState, this.dismissState, this.title, this.message, this.actionLabel), composer, 54), composer, 390, 2);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
