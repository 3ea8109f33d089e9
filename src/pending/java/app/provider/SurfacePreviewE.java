/*
 * Compose preview body that places the static PreviewLambdaCache.cachedLambda3 inside a
 * TravelSurface whose first five arguments take defaults (mask 31), or skips to the group end when
 * unchanged and skipping is allowed.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreviewE implements Function2 {
    public static final SurfacePreviewE instance = new SurfacePreviewE();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdaCache.cachedLambda3, composer, 196608, 31);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
