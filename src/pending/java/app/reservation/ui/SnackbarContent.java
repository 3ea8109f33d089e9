/*
 * Hosts a snackbar. The held host state goes to SnackbarHost, and the same state is given to a
 * SnackBarContent that is remembered as the host's composable content.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContent implements Function2 {
    /**
     * Shared on purpose with the inner SnackBarContent, so the host and its content see one state
     * object.
     */
    public final X.L6_2 hostState;

    public SnackbarContent(X.L6_2 hostState) {
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        X.L6_2 snackbarHostState = this.hostState;
        // The content lambda is remembered under key 919354927, and a new SnackBarContent wraps
        // the same state on each composition.
        X.H6_2.SnackbarHost(snackbarHostState, null, ComposableLambdaKt.rememberComposableLambda(919354927, true, new SnackBarContent(snackbarHostState), composer, 54), composer, 390, 2);
        return Unit.INSTANCE;
    }
}
