/*
 * Composable content that shows a Material 3 SnackbarHost bound to the given host state. Its
 * snackbar slot is a lambda wrapping RoomDetailSnackBar, which gets the same host state, context,
 * visibility state and three texts in constructor order. This class only carries those values into
 * composition and holds no logic of its own.
 */
package app.provider;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContent2 implements Function2 {
    public final SnackbarHostState snackbarState;
    public final Context context;
    public final String title;
    public final String subtitle;
    public final String actionLabel;
    public final MutableState visibleState;

    public SnackbarContent2(SnackbarHostState snackbarHostState, Context context, MutableState mutableState, String title, String subtitle, String actionLabel) {
        this.snackbarState = snackbarHostState;
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bridges the generic Function2 call by casting the arguments to a Composer and a
        // change-flag int, then returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Compose passes change flags in i; when (i & 11) == 2 and the composer reports it may
        // skip, it jumps to the group end and rebuilds nothing.
        if ((i & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        SnackbarHostKt.SnackbarHost(this.snackbarState, null,
                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-643030241, true, new RoomDetailSnackBar(this.snackbarState, this.context, this.visibleState, this.title, this.subtitle, this.actionLabel), composer, 54),
                composer, 390, 2);
    }
}
