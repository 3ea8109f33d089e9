/*
 * Draws a TravelSurface whose content is a LazyListPreviewContent built from the held
 * ReservationDetail, so all of that class's fixed values and callbacks end up inside the surface.
 * The content passes through rememberComposableLambda with a fixed key.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reservation.data.ReservationDetail;

public final class SurfaceWithSheet implements Function2 {
    public final ReservationDetail sheetState;

    public SurfaceWithSheet(ReservationDetail reservationDetail) {
        this.sheetState = reservationDetail;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the masked flags equal 2 and F() is true, V() runs and nothing else is built.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(1566978555, true, new LazyListPreviewContent(this.sheetState), composer, 54), composer, 196608, 31);
    }
}
