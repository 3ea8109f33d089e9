/*
 * Shows snackbars for the given state. invoke passes the SnackbarHostState to SnackbarHost and
 * also into an InfoSnackbarContent wrapped by rememberComposableLambda, so host and content hold
 * the same state object.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.composable.ComposableLambdaKt;
import app.sheet.SnackbarHostKt;
import app.sheet.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent3 implements Function2 {
    /**
     * The host and the inner InfoSnackbarContent share this one object.
     */
    public final SnackbarHostState state;

    public SnackbarHostContent3(SnackbarHostState snackbarHostState) {
        this.state = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The second SnackbarHost argument is left null.
        SnackbarHostKt.SnackbarHost(this.state, null, ComposableLambdaKt.rememberComposableLambda(-2100386550, true, new InfoSnackbarContent(this.state), composer, 54), composer, 390, 2);
    }
}
