/*
 * Preview composable that wraps the booking overview preview in the design-system surface. When
 * skipping is not allowed, it calls the surface with nulls and zeros for its styling arguments and
 * PreviewLambdas.bookingOverviewPreviewLambda as content, which renders BookingOverviewPreview.
 */
package app.booking2;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview implements Function2 {
    /**
     * This is the single shared instance, which PreviewLambdas.surfacePreviewLambda wraps.
     */
    public static final SurfacePreview INSTANCE = new SurfacePreview();

    public SurfacePreview() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdas.bookingOverviewPreviewLambda, composer, 196608, 31);
    }
}
