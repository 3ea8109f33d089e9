/*
 * Compose preview body that wraps the prebuilt content lambda LambdaRegistry.registryEntry14 in a
 * TravelSurface whose first five arguments use defaults (mask 31), skipping to the group end when
 * the change flags equal 2 and the composer may skip.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreviewA implements Function2 {
    public static final SurfacePreviewA instance = new SurfacePreviewA();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, LambdaRegistry.registryEntry14, composer, 196608, 31);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
