/*
 * Singleton content that draws SurfacePreviewHolder.surfaceLambdaC, the wrapper around
 * PriceRangeBottomBarLambda, inside a TravelSurface. SurfacePreviewHolder.surfaceLambdaD wraps
 * this object.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceStateLambda implements Function2 {
    public static final SurfaceStateLambda INSTANCE = new SurfaceStateLambda();

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && ((ComposerImpl)composer).F()) {
            ((ComposerImpl)composer).V();
            return;
        }

        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfacePreviewHolder.surfaceLambdaC, composer, 196608, 31);
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        // changedObj must be a non-null Number. The bridge unboxes it, delegates, and always
        // returns Unit.INSTANCE.
        this.invoke((Composer)composerObj, ((Number)changedObj).intValue());
        return Unit.INSTANCE;
    }
}
