/*
 * Composable lambda that places a Material3 SnackbarHost on the given state and draws each
 * snackbar with InfoSnackBar over that same state, so messages shown through the state appear
 * here.
 */
package app.provider;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent2 implements Function2 {
    public final SnackbarHostState snackbarState;

    public SnackbarHostContent2(SnackbarHostState snackbarState) {
        this.snackbarState = snackbarState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // The snackbar lambda is remembered under a fixed key so recomposition reuses one
            // object; the modifier stays at its default.
            SnackbarHostKt.SnackbarHost(this.snackbarState, null, ComposableLambdaKt.rememberComposableLambda(-1186094485, true, new InfoSnackBar(this.snackbarState), composer, 54), composer, 390, 2);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
