/*
 * Composable body that, unless skipped, passes the composer straight to
 * ReviewComposables.previewProviderSample. SurfaceLambdas.tertiary wraps it, and
 * ProviderSampleSurfacePreview draws that inside a surface.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenPreview implements Function2 {
    public static final ScreenPreview instance = new ScreenPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Returns early only for a masked value of 2 with a skipping composer.
        if ((changed & 0xB) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ReviewComposables.previewProviderSample(composer);
    }
}
