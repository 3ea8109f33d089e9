/*
 * Composable content that places SurfacePreviews.previewSurface inside a TravelSurface, passing 0L
 * for both colour arguments.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentOne implements Function2 {
    /**
     * SurfacePreviews.previewSurfaceAlt wraps this instance, while this class draws
     * previewSurface, so the two classes reference each other's static fields.
     */
    public static final SurfaceContentOne INSTANCE = new SurfaceContentOne();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, SurfacePreviews.previewSurface, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
