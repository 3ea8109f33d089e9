/*
 * Places the tertiary surface body from ComposableLambdaHolder inside a TravelSurface that uses
 * default surface arguments.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TertiarySurfaceContent implements Function2<Composer, Integer, Unit> {

    public static final TertiarySurfaceContent instance = new TertiarySurfaceContent();

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        invoke(composer, i.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the body when the masked flags equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The content object is a static field, so every composition passes the same instance to
        // the surface.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaHolder.tertiarySurfaceBody, composer, 196608, 31);
    }
}
