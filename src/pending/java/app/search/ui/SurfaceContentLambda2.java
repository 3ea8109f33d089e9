/*
 * A singleton lambda that draws a TravelSurface with no modifier around the shared
 * FilterPreviewKeys.lambdaTwelve content.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda2 implements Function2 {

    public static final SurfaceContentLambda2 INSTANCE = new SurfaceContentLambda2();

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
        // Apart from the content lambda, the arguments are those of PlainSurfaceContent and
        // SecondarySurfaceContent, including the null modifier.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, FilterPreviewKeys.lambdaTwelve, composer, 196608, 31);
    }
}
