/*
 * Draws TravelSurface with ScreenLambdas.quinary as its content. That field wraps ActionPreview,
 * so the action preview appears inside the surface.
 */
package app.review.compose;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionSurfacePreview implements Function2 {
    public static final ActionSurfacePreview instance = new ActionSurfacePreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only masked bits equal to 2, while the composer is skipping, end the call before the
        // surface is drawn.
        if ((changed & 0xB) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ScreenLambdas.quinary, composer, 196608, 31);
    }
}
