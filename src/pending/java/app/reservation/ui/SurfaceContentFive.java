/*
 * Composable content that draws a TravelSurface with 0L for both colour arguments and
 * ContentPreviews.contentPreviewAlt as its content.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentFive implements Function2 {
    /**
     * Stateless singleton. ContentPreviews.contentPreviewThird wraps this same instance, and this
     * class draws contentPreviewAlt, so the two classes refer to each other's static members.
     */
    public static final SurfaceContentFive INSTANCE = new SurfaceContentFive();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ContentPreviews.contentPreviewAlt, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
