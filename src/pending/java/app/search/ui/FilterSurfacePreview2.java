/*
 * Renders TravelSurface with FilterPreviewKeys.surfaceContent as its content, passing null and 0L
 * for the leading arguments and constant ints after the composer. It returns early when changed
 * masked with 0xb is 2 and the composer is skipping.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterSurfacePreview2 implements Function2 {
    public static final FilterSurfacePreview2 instance = new FilterSurfacePreview2();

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
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, FilterPreviewKeys.surfaceContent, composer, 196608, 31);
    }
}
