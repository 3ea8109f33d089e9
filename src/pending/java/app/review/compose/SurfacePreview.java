/*
 * Renders a TravelSurface with HotelPreviewComposables.previewSurfaceH, which wraps
 * ReportReviewDialogPreview, as its content, so the report dialog preview appears inside the
 * surface.
 */
package app.review.compose;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview implements Function2 {
    public static final SurfacePreview INSTANCE = new SurfacePreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Rendering happens unless changed masked with 11 equals 2 and F() returns true;
            // changed 6 masks to 2, while changed 3 does not.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, HotelPreviewComposables.previewSurfaceH, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
