/*
 * Stateless composable content, shared through INSTANCE, that draws a TravelSurface whose content
 * is the ScreenComposableLambdas.surfaceContent lambda.
 */
package app.setting.review;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelSurfaceContent implements Function2 {
    public static final TravelSurfaceContent INSTANCE = new TravelSurfaceContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // The mask 31 sets bits 0 to 4, so the first five parameters take their defaults and
            // only the content lambda is supplied.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ScreenComposableLambdas.surfaceContent, composer, 196608, 31);
        }
    }
}
