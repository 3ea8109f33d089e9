/*
 * Singleton content that draws PreviewLambdaHolder.guestSelectionPreviewLambda inside a
 * TravelSurface. PreviewLambdaHolder.surfacePreviewLambda wraps this object.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreviewLambda implements Function2 {
    public static final SurfacePreviewLambda INSTANCE = new SurfacePreviewLambda();

    public final void invoke(Composer composer, int changed) {
        // Nested form of the usual skip test. The composer is cast and F() consulted only when
        // changed & 0xb is 2 (for example changed = 6), so other flag values never reach this
        // cast.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdaHolder.guestSelectionPreviewLambda, composer, 196608, 31);
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        this.invoke((Composer)composerObj, ((Number)changedObj).intValue());
        return Unit.INSTANCE;
    }
}
