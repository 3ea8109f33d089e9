/*
 * Draws TravelSurface_qi6gXK8 with default arguments and WebViewPreviews.webViewLambda, the
 * QrCodeImage wrapper, as content. WebViewPreviews.webViewSurfaceLambda wraps this singleton.
 */
package app.ui2;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewSurfaceContent implements Function2 {
    public static final WebViewSurfaceContent instance = new WebViewSurfaceContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when the inputs are unchanged
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // i = 0, 1 or 8 give 0, 1 and 8 after the mask, never reach F() and always draw. Only
            // a masked result of exactly 2 can skip.
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, WebViewPreviews.webViewLambda, composer, 196608, 31);
    }
}
