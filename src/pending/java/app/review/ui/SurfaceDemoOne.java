/*
 * Draws surfaceDemoOneLambda, which SurfaceDemoLambdas builds around ReviewPostedBottomSheet,
 * inside a TravelSurface with default arguments.
 */
package app.review.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.jvm.functions.Function2;

public final class SurfaceDemoOne implements Function2 {
    public static final SurfaceDemoOne INSTANCE = new SurfaceDemoOne();

    @Override
    public Object invoke(Object o1, Object o2) {
        // Throws ClassCastException unless it is given a Composer and a Number.
        invoke((Composer) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int it) {
        if ((it & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        // SurfaceDemoLambdas in turn wraps this singleton in surfaceDemoTwoLambda.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfaceDemoLambdas.surfaceDemoOneLambda, composer, 196608, 31);
    }
}
