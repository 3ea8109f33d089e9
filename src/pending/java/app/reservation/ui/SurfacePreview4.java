/*
 * Draws the travel surface with ThemedLambdas.lambda1 as its content, and skips drawing when the
 * composer reports no changes.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview4 implements Function2 {
    public static final SurfacePreview4 INSTANCE = new SurfacePreview4();

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // When the bits masked by 11 equal 2 and the composer is skipping, no surface is drawn and
        // the composer skips to the group end instead.
        if (($changed & 11) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ThemedLambdas.lambda1, $composer, 196608, 31);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }
}
