/*
 * Calls D_2.BoxWithConstraints with null and false defaults and BoxPreviews.contentLambda as
 * content. The stateless singleton instance is the only object needed.
 */
package app.ui2;

import D.D_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class BoxWithConstraintsContent implements Function2 {
    public static final BoxWithConstraintsContent instance = new BoxWithConstraintsContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when the inputs are unchanged
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Only an i whose bits 0, 1 and 3 read 0, 1, 0, such as 2 or 6, reaches this check.
            // Values like 1 or 11 draw directly.
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        D_2.BoxWithConstraints(null, null, false, BoxPreviews.contentLambda, composer, 3072, 7);
    }
}
