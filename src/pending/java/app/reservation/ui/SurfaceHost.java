/*
 * Draws a TravelSurface whose content is the static surfaceContent from ComposableLambdaCache2. No
 * state is held, and a single instance serves all callers.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceHost implements Function2 {
    public static final SurfaceHost instance = new SurfaceHost();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The content comes from a static cache rather than being remembered here, so each
        // composition passes the same object.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaCache2.surfaceContent, composer, 196608, 31);
        return Unit.INSTANCE;
    }
}
