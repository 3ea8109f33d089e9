/*
 * Draws ProviderReplyPreviews.providerReplyLambdaA, which shows the sample reply list, on a
 * TravelSurface. providerReplyLambdaB holds this object.
 */
package app.review.compose;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewSurfacePreviewH implements Function2 {
    public static final ReviewSurfacePreviewH INSTANCE = new ReviewSurfacePreviewH();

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
        // The holder is read each time this runs, so it reflects the providerReplyLambdaA field,
        // which is set before providerReplyLambdaB is built.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ProviderReplyPreviews.providerReplyLambdaA, composer, 196608, 31);
    }
}
