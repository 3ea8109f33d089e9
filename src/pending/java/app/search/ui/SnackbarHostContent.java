/*
 * Draws the filter screen's snackbar host. The stored host state and view model come from the
 * scaffold. The typed invoke passes the host state to H6_2.SnackbarHost and also builds the
 * per-snackbar content from it and the view model.
 */
package app.search.ui;

import X.H6_2;
import X.L6_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent implements Function2 {
    public final L6_2 snackbarHostState;
    public final FilterViewModel filterState;

    public SnackbarHostContent(L6_2 snackbarHostState, FilterViewModel filterViewModel) {
        this.snackbarHostState = snackbarHostState;
        this.filterState = filterViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl c = (ComposerImpl) composer;
            if (c.F()) {
                c.V();
                return;
            }
        }
        // The same snackbarHostState object goes both to the host and into SnackBarContent, with a
        // null second argument.
        H6_2.SnackbarHost(this.snackbarHostState, null, i0.s_2.rememberComposableLambda(1258962027, true, new SnackBarContent(this.snackbarHostState, this.filterState), composer, 54), composer, 390, 2);
    }
}
