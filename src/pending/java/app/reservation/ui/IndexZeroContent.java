/*
 * Forwards a call to the held two-argument content with the same composer. If the masked flags
 * equal 2 and F() is true, only V() runs instead.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexZeroContent implements Function2 {
    public final Function2 content;

    public IndexZeroContent(Function2 function2) {
        this.content = function2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The caller's flags are dropped, so the wrapped content always receives 0.
        this.content.invoke(composer, 0);
    }
}
