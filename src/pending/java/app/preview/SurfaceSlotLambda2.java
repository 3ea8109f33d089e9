/*
 * Draws SurfaceKt.TravelSurface_qi6gXK8 with ComposableSingletons2.lambda3, the holder for
 * VerticalDividerColumn, as its content, and null or 0L for the five arguments before it.
 * ComposableSingletons2.lambda4 wraps this class's INSTANCE. The field is read only at invoke
 * time, after the static initializer has built lambda3.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSlotLambda2 implements Function2 {
    public static final SurfaceSlotLambda2 INSTANCE = new SurfaceSlotLambda2();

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
                ComposableSingletons2.lambda3,
                composer,
                196608,
                31
        );
    }
}
