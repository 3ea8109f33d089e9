/*
 * Renders TravelSurface with PreviewLambdas.filterGroupPreviewLambda as its content; the leading
 * arguments are null and 0L and the trailing ints are constants. It skips the group when changed
 * masked with 0xb is 2 and the composer is skipping.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceItemPreview implements Function2 {
    public static final SurfaceItemPreview instance = new SurfaceItemPreview();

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
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdas.filterGroupPreviewLambda, composer, 196608, 31);
    }
}
