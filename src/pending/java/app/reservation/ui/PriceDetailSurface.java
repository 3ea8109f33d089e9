/*
 * Function2 that wraps a PointDetailSheetContent2, built from the held ReservationDetail, inside a
 * TravelSurface. The content goes through rememberComposableLambda with key -1859427478 and flag
 * true, and the other surface arguments are null or zero.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.ReservationDetail;
import composable.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceDetailSurface implements Function2 {
    /**
     * Despite its name this field holds the ReservationDetail itself; it is set once and passed to
     * PointDetailSheetContent2.
     */
    public final ReservationDetail composableContent;

    public PriceDetailSurface(ReservationDetail composableContent) {
        this.composableContent = composableContent;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // When F() holds under masked value 2, V() is called and no surface or content is
            // built.
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new PointDetailSheetContent2 is created on each pass that draws, before
        // rememberComposableLambda receives it with 0x36.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaFactory.rememberComposableLambda(-1859427478, true, new PointDetailSheetContent2(composableContent), composer, 0x36), composer, 0x30000, 0x1f);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
