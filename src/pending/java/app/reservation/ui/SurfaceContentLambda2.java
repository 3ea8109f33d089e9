/*
 * Stateless singleton content that draws a TravelSurface holding TabContentLambdas.tabLambda5,
 * unless the flag test and ComposerImpl.F() route to ComposerImpl.V().
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda2 implements Function2 {
    /**
     * TabContentLambdas.tabLambda6 wraps this instance, while invoke reads tabLambda5 from that
     * same class only when it is called.
     */
    public static final SurfaceContentLambda2 INSTANCE = new SurfaceContentLambda2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, TabContentLambdas.tabLambda5, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
