/*
 * Renders a TravelSurface whose content is SurfacePreviewComposables.previewSurfaceE, the wrapped
 * LikeCountOverlayPreview, and exposes one shared INSTANCE.
 */
package app.review.compose;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreviewOutlined implements Function2 {
    public static final SurfacePreviewOutlined INSTANCE = new SurfacePreviewOutlined();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The change argument may be any Number; intValue narrows it, so a Long keeps only its low
        // 32 bits before the bit test.
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfacePreviewComposables.previewSurfaceE, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
