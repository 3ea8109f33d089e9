/*
 * Draws SurfaceKt.TravelSurface_qi6gXK8 with ComposableSingletons2.lambda1, the holder for
 * TermsAndConditionLambda, as its content, and null or 0L for the five arguments before it.
 * ComposableSingletons2.lambda2 wraps this class's INSTANCE. The field is read only during invoke,
 * by which point the static initializer has already set lambda1.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSlotLambda implements Function2 {
    public static final SurfaceSlotLambda INSTANCE = new SurfaceSlotLambda();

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
        SurfaceKt.TravelSurface_qi6gXK8(
                null,
                0L,
                0L,
                null,
                null,
                ComposableSingletons2.lambda1,
                composer,
                196608,
                31
        );
    }
}
