/*
 * Renders TravelSurface around PreviewLambdas.previewLambdaM, with null and 0L for the leading
 * arguments. The call is skipped when changed masked with 0xb is 2 and the composer reports
 * skipping; for example, changed 2 may skip but changed 1 always renders.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceMPreview implements Function2 {
    public static final SurfaceMPreview instance = new SurfaceMPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdas.previewLambdaM, composer, 196608, 31);
    }
}
