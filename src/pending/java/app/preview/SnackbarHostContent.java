/*
 * Connects a SnackbarHostState to SnackbarHostKt.SnackbarHost. The same state object goes to the
 * host and to each SnackbarItem, which is wrapped in a composable lambda obtained through
 * rememberComposableLambda with the current composer.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import app.sheet.SnackbarHostKt;
import app.sheet.SnackbarHostState;
import composable.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent implements Function2 {
    /**
     * Supplied once at construction; both the host and every SnackbarItem created here receive
     * this same reference.
     */
    public final SnackbarHostState hostState;

    public SnackbarHostContent(SnackbarHostState hostState) {
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // The second argument is null; the item lambda is keyed by a fixed int and requested
            // with true. A new SnackbarItem is constructed on every call that does not skip.
            SnackbarHostKt.SnackbarHost(this.hostState, null, ComposableLambdaFactory.rememberComposableLambda(-257239184, true, new SnackbarItem(this.hostState), composer, 54), composer, 390, 2);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
