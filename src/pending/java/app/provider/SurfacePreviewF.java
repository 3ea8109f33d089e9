/*
 * Preview body that draws PreviewLambdaHolderC.firstLambda, which wraps WebViewTopBarPreview,
 * inside a TravelSurface with its first five arguments at defaults. The holder's secondLambda
 * wraps this class, linking the surface and top-bar previews.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreviewF implements Function2 {
    public static final SurfacePreviewF instance = new SurfacePreviewF();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdaHolderC.firstLambda, composer, 196608, 31);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
