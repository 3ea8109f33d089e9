/*
 * Draws a TravelSurface with a modifier built by d_2.o from the companion modifier and 350. The
 * surface holds ComposableLambdas2.chipFiltersLambda, which wraps SameLineChipFiltersContent.
 */
package app.search.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent2 implements Function2 {
    public static final SurfaceContent2 INSTANCE = new SurfaceContent2();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Drawing is skipped only when (i & 0xb) is 2 and F() returns true.
        if ((i & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Reading chipFiltersLambda runs ComposableLambdas2's static initializer on first access,
        // so the holder is built before it is passed.
        SurfaceKt.TravelSurface_qi6gXK8(androidx.compose.foundation.layout.d_2.o(m0.p_2.d, 350), 0L, 0L, null, null,
                ComposableLambdas2.chipFiltersLambda, composer, 196614, 30);
    }
}
