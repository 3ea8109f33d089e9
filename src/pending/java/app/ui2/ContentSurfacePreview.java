/*
 * Singleton preview function that draws a default TravelSurface whose content is
 * OverlayPreviewComposables.overlayB, and overlayB is itself the full-screen overlay preview. The
 * Object overload unboxes the changed flags, calls the typed invoke and returns Unit.
 */
package app.ui2;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ContentSurfacePreview implements Function2 {
    public static final ContentSurfacePreview instance = new ContentSurfacePreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Mask 11 keeps bits 0, 1 and 3: changed 2 or 6 gives 2, so F() decides whether V() runs
        // instead of drawing, while changed 3 always draws.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, OverlayPreviewComposables.overlayB, composer, 196608, 31);
        }
    }
}
