/*
 * Composable content that wraps ComposableLambdas.previewContent in a TravelSurface, passing 0L
 * for both colour arguments.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentFour implements Function2 {
    /**
     * Singleton with no state, so each call draws the same content.
     */
    public static final SurfaceContentFour INSTANCE = new SurfaceContentFour();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // A masked value (changed & 11) of 2 together with F() returning true means only V() runs.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdas.previewContent, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
