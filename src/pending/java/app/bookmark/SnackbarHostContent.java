/*
 * Composable content lambda that draws a snackbar host for hostState. It keeps the host state, a
 * context, two mutable states and a message, and passes all five unchanged to a SnackbarContent,
 * which becomes the host's remembered content. The generic invoke unboxes the composer and the
 * change flags and delegates to the typed invoke.
 */
package app.bookmark;

import app.sheet.SnackbarHostKt;
import app.sheet.SnackbarHostState;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import composition.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent implements Function2 {
    /**
     * These are captured at construction and read on each composition. The constructor takes
     * message last, and SnackbarContent receives the five values in that same order.
     */
    public final String message;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final SnackbarHostState hostState;
    public final Context context;

    public SnackbarHostContent(SnackbarHostState hostState, Context context, MutableState primaryState, MutableState secondaryState, String message) {
        this.hostState = hostState;
        this.context = context;
        this.message = message;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
    public final void invoke(Composer composer, int i) {
        // Skipping is possible only when the flags masked with 11 equal exactly 2, and only if the
        // composer also reports it is skipping. Flags 2 or 6 qualify, while 3 or 10 do not.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        SnackbarHostKt.SnackbarHost(
                hostState, // SnackbarHostState
                null,
                ComposableLambdaFactory.rememberComposableLambda(
                        863575909,
                        true,
                        new SnackbarContent(hostState, context, primaryState, secondaryState, message),
                        composer,
                        54
                ),
                composer,
                390,
                2
        );
    }
}
