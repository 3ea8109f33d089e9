/*
 * Singleton composable callback that draws TravelSurface_qi6gXK8 with
 * PlaceholderComposableSingletons.placeholderSurfaceContent as its content. The Object overload
 * returns Unit after unboxing the flags.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithPlaceholderPreview implements Function2 {
    public static final SurfaceWithPlaceholderPreview INSTANCE = new SurfaceWithPlaceholderPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The surface is drawn unless the flags masked with 11 equal 2 while the composer is
            // skipping.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PlaceholderComposableSingletons.placeholderSurfaceContent, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
