/*
 * Shows a SnackbarHost for the held host state, with each snackbar drawn by a SnackbarLambda built
 * from that same state.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent4 implements Function2 {
    public final X.L6_2 snackbarHostState;

    public SnackbarHostContent4(X.L6_2 snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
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
        // The same state object goes both to SnackbarHost and into the new SnackbarLambda, so both
        // read one shared state. The lambda is created again on each run that is not skipped, with
        // key 1240590972.
        X.H6_2.SnackbarHost(this.snackbarHostState, null, i0.s_2.rememberComposableLambda(1240590972, true, new SnackbarLambda(this.snackbarHostState), composer, 54), composer, 390, 2);
        return Unit.INSTANCE;
    }
}
