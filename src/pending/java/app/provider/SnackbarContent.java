/*
 * Shows a snackbar host whose content is TravelSnackBarContent: invoke wraps that content with
 * rememberComposableLambda and passes it to H6_2.SnackbarHost together with snackbarHostState. The
 * same host state object goes both to the host and into the content, along with the context, the
 * visible holder and the four strings.
 */
package app.provider;

import android.content.Context;

import X.H6_2;
import X.L6_2;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;
import i0.b_2;
import i0.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContent implements Function2 {
    public final String actionLabel;
    public final Context context;
    public final L6_2 snackbarHostState;
    public final String subtitle;
    public final String title;
    public final l0_2 visible;
    public final String message;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Example: i10 of 2 or 6 masks to 2 and, if F() is true, only V() runs; 3 masks to 3 and
     * builds the host.
     */
    public final void invoke(o_2 composer, int i10) {
        if ((i10 & 11) == 2) {
            t_2 composer2 = (t_2) composer;
            boolean isSkipping = composer2.F();
            if (isSkipping) {
                composer2.V();
                return;
            }
        }
        Context context = this.context;
        String title = this.title;
        String subtitle = this.subtitle;
        b_2 rememberComposableLambda = s_2.rememberComposableLambda(-1535825289, true, new TravelSnackBarContent(this.snackbarHostState, context, this.visible, title, subtitle, this.message, this.actionLabel), composer, 54);
        H6_2.SnackbarHost(this.snackbarHostState, null, rememberComposableLambda, composer, 390, 2);
    }

    /**
     * Three adjacent String parameters share a type, so swapping title, subtitle or message still
     * compiles; values are stored without checks.
     */
    public SnackbarContent(L6_2 snackbarHostState, Context context, l0_2 visible, String title, String subtitle, String message, String actionLabel) {
        this.snackbarHostState = snackbarHostState;
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.actionLabel = actionLabel;
        this.visible = visible;
    }
}
