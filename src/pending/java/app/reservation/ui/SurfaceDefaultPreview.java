/*
 * Draws the travel surface with the shared ReservationComposableLambdas.surfaceContent as its
 * content, and skips drawing when the composer reports no changes.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceDefaultPreview implements Function2 {
    public static final SurfaceDefaultPreview INSTANCE = new SurfaceDefaultPreview();

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            // The content is a static shared lambda, so every pass draws the same content; nulls
            // and 0L are passed for the first five surface arguments.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ReservationComposableLambdas.surfaceContent, $composer, 196608, 31);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }
}
