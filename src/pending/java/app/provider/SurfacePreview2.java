/*
 * Preview that draws a TravelSurface with PreviewLambdaRegistry.lambda0 as its content. The
 * generic invoke unboxes the change flags and forwards them to the typed overload.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview2 implements Function2 {
    public static final SurfacePreview2 INSTANCE = new SurfacePreview2();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                // A skippable recomposition with unchanged flags emits nothing.
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Because lambda0 is a shared static, every composition passes the surface the same
        // content object.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdaRegistry.lambda0, composer, 196608, 31);
    }
}
