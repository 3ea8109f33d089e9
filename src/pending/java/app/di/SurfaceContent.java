/*
 * Shared composable lambda that draws a TravelSurface with no modifier and
 * Singletons.appNavHostLambda as its content, after the same skip check as the other lambdas here.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
    /**
     * Singletons.surfaceContentLambda refers to this object, so one instance serves every use.
     */
    public static final SurfaceContent INSTANCE = new SurfaceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if (((changed & 0xB) == 2) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, Singletons.appNavHostLambda, composer, 196608, 31);
    }
}
