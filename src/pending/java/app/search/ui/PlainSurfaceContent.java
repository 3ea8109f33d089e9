/*
 * A singleton lambda that draws a TravelSurface with no modifier around the shared
 * FilterPreviewKeys.lambdaFour content.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlainSurfaceContent implements Function2 {

    public static final PlainSurfaceContent INSTANCE = new PlainSurfaceContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The call is the same as in SecondarySurfaceContent and SurfaceContentLambda2 except for
        // the content lambda, and all three pass null as the modifier.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, FilterPreviewKeys.lambdaFour, composer, 196608, 31);
    }
}
