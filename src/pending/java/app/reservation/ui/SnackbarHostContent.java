/*
 * Composable content that calls X.H6_2.SnackbarHost with the held X.L6_2 state. Its content is a
 * composable lambda that wraps a SnackbarContentLambda built from that same state.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent implements Function2 {
    /**
     * Shared by the host call and the inner lambda, so both receive the same object.
     */
    public final X.L6_2 snackbarHostState;

    public SnackbarHostContent(X.L6_2 snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if (((i & 11) != 2) || !((ComposerImpl) composer).F()) {
            // A new SnackbarContentLambda is built on each draw and passed through
            // rememberComposableLambda with a fixed key.
            X.H6_2.SnackbarHost(snackbarHostState, null, i0.s_2.rememberComposableLambda(107562932, true, new SnackbarContentLambda(snackbarHostState), composer, 54), composer, 390, 2);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
