/*
 * Stateless composable function object that renders a TravelSurface whose content is
 * ComposablePreviews.primaryLambda, the wrapped top bar preview. The boxed invoke unboxes the
 * change flags and returns Unit.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptySurfacePreview implements Function2 {
    public static final EmptySurfacePreview INSTANCE = new EmptySurfacePreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Renders unless the flags masked with 11 equal 2 and the composer reports it can skip.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposablePreviews.primaryLambda, composer, 0x30000, 31);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
