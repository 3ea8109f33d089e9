/*
 * Supplies the snackbar host for a screen. It passes the host state to SnackbarHost together with
 * a content lambda made by rememberComposableLambda from a CouponSnackbarContent. The coupon
 * content receives the same host state object and the activeSnackbar field, so both sides work on
 * one shared pair of values.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarScaffold implements Function2 {
    public final X.L6_2 snackbarHostState;
    public final androidx.compose.runtime.l0_2 activeSnackbar;

    public SnackbarScaffold(X.L6_2 snackbarHostState, androidx.compose.runtime.l0_2 mutableState) {
        this.snackbarHostState = snackbarHostState;
        this.activeSnackbar = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        if ((i10 & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            X.H6_2.SnackbarHost(this.snackbarHostState, null,
                    i0.s_2.rememberComposableLambda(1298849338, true, new CouponSnackbarContent(this.snackbarHostState, this.activeSnackbar), composer, 54),
                    composer, 390, 2);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
