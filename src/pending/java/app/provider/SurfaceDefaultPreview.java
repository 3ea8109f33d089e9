/*
 * Stateless composable function object that renders a TravelSurface whose content is
 * SurfaceDefaultLambdas.previewContent, with null and zero for the other surface arguments. The
 * boxed invoke unboxes the change flags and returns Unit.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceDefaultPreview implements Function2 {
    public static final SurfaceDefaultPreview INSTANCE = new SurfaceDefaultPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips when the flags masked with 11 equal 2 and the composer can skip; otherwise it
        // renders the surface.
        if ((changed & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfaceDefaultLambdas.previewContent, composer, 0x30000, 31);
        }
    }
}
