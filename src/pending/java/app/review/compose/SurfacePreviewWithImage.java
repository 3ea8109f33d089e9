/*
 * Renders a TravelSurface whose content is SurfacePreviewComposables.previewSurfaceC, the wrapped
 * LikeCountPreview; SurfacePreviewComposables in turn wraps this class as previewSurfaceD.
 */
package app.review.compose;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreviewWithImage implements Function2 {
    public static final SurfacePreviewWithImage INSTANCE = new SurfacePreviewWithImage();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When changed masked with 11 is anything but 2, such as 1 or 3, the surface is rendered
        // without consulting F(), because the first test already makes the condition true.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfacePreviewComposables.previewSurfaceC, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
