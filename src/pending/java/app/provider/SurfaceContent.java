/*
 * Stateless singleton composable lambda that draws TravelSurface_qi6gXK8 with null or zero for its
 * first five arguments and ComposableLambdas.primaryLambda as its content.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
    public static final SurfaceContent Instance = new SurfaceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When masked changed equals 2 and F() is true, V() runs and no surface is drawn.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The content lambda is a shared static, so every pass hands over the same object.
        SurfaceKt.TravelSurface_qi6gXK8(
                null,
                0L,
                0L,
                null,
                null,
                ComposableLambdas.primaryLambda,
                composer,
                0x30000,
                31
        );
    }
}
