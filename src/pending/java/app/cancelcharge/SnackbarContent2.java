/*
 * Places a snackbar host for the cancel flow. SnackbarHost gets the captured host state, a
 * bottom-padded modifier and a content lambda. That lambda, a CancelSnackbarLambda, captures the
 * same state object, so the host and the snackbar it draws share one state.
 */
package app.cancelcharge;

import X.H6_2;
import X.L6_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContent2 implements Function2 {
    public final L6_2 snackbarHostState;

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public SnackbarContent2(L6_2 snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Built anew from constants on every non-skipped run and passed as the host's modifier.
        m0.s_2 bottomPaddedModifier = androidx.compose.foundation.layout.a_2.p(m0.p_2.d, 0.0f, 0.0f, 0.0f, 84, 7);
        i0.b_2 rememberComposableLambda = i0.s_2.rememberComposableLambda(1205774637, true, new CancelSnackbarLambda(this.snackbarHostState), composer, 54);
        H6_2.SnackbarHost(this.snackbarHostState, bottomPaddedModifier, rememberComposableLambda, composer, 438, 0);
    }
}
