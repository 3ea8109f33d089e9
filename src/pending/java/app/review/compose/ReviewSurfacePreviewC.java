/*
 * Draws ReviewPreviews.reviewLambdaD, which wraps ReviewPhotoCarouselPreview, on a TravelSurface.
 * reviewLambdaE holds this object.
 */
package app.review.compose;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewSurfacePreviewC implements Function2 {
    public static final ReviewSurfacePreviewC INSTANCE = new ReviewSurfacePreviewC();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when the composer can reuse the previous result
        if ((i & 11) == 2) {
            ComposerImpl $composer = (ComposerImpl) composer;
            if ($composer.F()) {
                $composer.V();
                return;
            }
        }
        // reviewLambdaD is read at draw time, after ReviewPreviews has set it, since D is declared
        // above E.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ReviewPreviews.reviewLambdaD, composer, 196608, 31);
    }
}
