/*
 * Composes a snackbar host for the L6_2 given at construction, with ReportSnackBar as its content
 * lambda.
 */
package app.review.ui;

import X.H6_2;
import X.L6_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent implements Function2 {
    public final L6_2 snackbarHostState;

    public SnackbarHostContent(L6_2 hostState) {
        this.snackbarHostState = hostState;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((Composer) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int it) {
        if ((it & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        // The same L6_2 object goes both to SnackbarHost and into the ReportSnackBar lambda, so
        // both work from one host state. The lambda is wrapped by rememberComposableLambda under a
        // fixed key.
        H6_2.SnackbarHost(this.snackbarHostState, null,
                i0.s_2.rememberComposableLambda(-1661082258, true, new ReportSnackBar(this.snackbarHostState),
                        composer, 54),
                composer, 390, 2);
    }
}
