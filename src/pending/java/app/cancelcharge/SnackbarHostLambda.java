/*
 * Builds a SnackbarHost for the captured host state. The host gets a modifier made by the layout
 * helper p over m0.p_2.d, and a content lambda that wraps SnackbarContent around the same state.
 * Passing one state object to both keeps the host and its content reading the same snackbar data.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import X.H6_2;
import X.L6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostLambda implements Function2 {
    public final L6_2 snackbarHostState;

    public SnackbarHostLambda(L6_2 snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip the group when nothing changed and the composer is skipping.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            m0.s_2 modifier = androidx.compose.foundation.layout.a_2.p(m0.p_2.d, 0.0f, 0.0f, 0.0f, 84, 7);
            i0.b_2 snackbar = i0.s_2.rememberComposableLambda(73284766, true, new SnackbarContent(this.snackbarHostState), composer, 54);
            H6_2.SnackbarHost(this.snackbarHostState, modifier, snackbar, composer, 438, 0);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
