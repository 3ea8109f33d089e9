/*
 * Composable content that draws a surface around SurfaceContentHolder.defaultContent.
 * SurfaceContentHolder.secondaryContent wraps this singleton, so it renders the holder's default
 * content inside a surface.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentDefault implements Function2 {
    public static final SurfaceContentDefault INSTANCE = new SurfaceContentDefault();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The mask 31 sets bits 0 to 4, so the first five arguments take defaults and only the
            // content is supplied.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfaceContentHolder.defaultContent, composer, 196608, 31);
        } else {
            ((ComposerImpl)composer).V();
        }
    }
}
