/*
 * Composable lambda that, unless the masked flags equal 2 and F() is true, draws
 * ProviderBasicInfoKt.ErrorMessageLabelSample with the composer it was given.
 * SurfaceLambdas.lambda3 wraps it, and TravelSurfacePreview3 passes that holder as a
 * TravelSurface's content.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultPreview implements Function2 {
    public static final DefaultPreview INSTANCE = new DefaultPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ProviderBasicInfoKt.ErrorMessageLabelSample(composer);
    }
}
