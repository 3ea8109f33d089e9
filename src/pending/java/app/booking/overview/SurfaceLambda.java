/*
 * Composable body that draws a TravelSurface with its leading arguments left null or 0 and
 * ComposableLambdas.contentLambda as its content; ComposableLambdas.surfaceLambda holds it as a
 * shared singleton.
 */
package app.booking.overview;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Composable singleton */
public final class SurfaceLambda implements Function2 {
    public static final SurfaceLambda INSTANCE = new SurfaceLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        // Unboxes the generic Function2 arguments into the Composer and the int flags, then
        // returns Unit as Function2 requires.
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when the composer reports that nothing changed.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdas.contentLambda, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
