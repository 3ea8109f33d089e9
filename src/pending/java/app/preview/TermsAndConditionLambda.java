/*
 * Calls CouponComponents.TermsAndCondition with a null first argument and the ints 0 and 1, unless
 * the composer lets it skip. ComposableSingletons2.lambda1 wraps its INSTANCE, and
 * SurfaceSlotLambda places that holder inside a surface.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TermsAndConditionLambda implements Function2 {
    public static final TermsAndConditionLambda INSTANCE = new TermsAndConditionLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        CouponComponents.TermsAndCondition(null, composer, 0, 1);
    }
}
