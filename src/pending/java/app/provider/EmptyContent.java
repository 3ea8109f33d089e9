/*
 * Stateless composable lambda that emits no UI, kept as one shared instance.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContent implements Function2 {
    /**
     * With no fields, one instance serves every caller.
     */
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    // Draws nothing; only lets the composer skip when it can.
    public final void invoke(Composer composer, int i) {
        // V() is called only when (i & 11) == 2 and F() returns true; otherwise the method returns
        // without doing anything.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
            }
        }
    }
}
