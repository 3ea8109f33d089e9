/*
 * Draws a TravelSurface whose content is LambdaRegistry.registryEntry6, with null or 0L for the
 * first five arguments and the fixed flags 196608 and 31. invoke(Object, Object) casts the
 * composer, unboxes any Number and delegates.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreviewFirst implements Function2 {
    public static final SurfacePreviewFirst INSTANCE = new SurfacePreviewFirst();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // For i = 2 or 6 the mask yields 2, and if F() then holds, V() is called and nothing is
        // drawn; odd values of i always draw.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, LambdaRegistry.registryEntry6, composer, 196608, 31);
    }
}
