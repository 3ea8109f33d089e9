/*
 * Preview composable that frames BookmarkPreviewLambdas.dividerPreview, the entry holding
 * BookmarkProviderCardEmptyPreview, inside a TravelSurface.
 */
package app.bookmark;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSurfaceAltLambda implements Function2 {

    public static final PreviewSurfaceAltLambda instance = new PreviewSurfaceAltLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The first five surface arguments are null, 0L, 0L, null and null. The content entry is
        // read from the static field on each call rather than captured at construction.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, BookmarkPreviewLambdas.dividerPreview, $composer, 196608, 31);
    }
}
