/*
 * A singleton lambda that draws a TravelSurface around the shared FilterPreviewKeys.lambdaTwo
 * content, with a modifier built by a_2.n on m0.p_2.d.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.layout.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedSurfaceContentB implements Function2 {

    public static final PaddedSurfaceContentB INSTANCE = new PaddedSurfaceContentB();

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
        // Matches PaddedSurfaceContent except for the content lambda. Unlike the surfaces that
        // pass a null modifier, it supplies one, and its trailing int arguments differ as well.
        SurfaceKt.TravelSurface_qi6gXK8(a_2.n(m0.p_2.d, 0.0f, 12, 1), 0L, 0L, null, null, FilterPreviewKeys.lambdaTwo, composer, 196614, 30);
    }
}
