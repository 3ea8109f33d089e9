/*
 * Function2 that wraps a PriceDetailSection, built from the held ReservationDetail, inside a
 * TravelSurface, using key 1819727602. The surface is drawn even when PriceDetailSection finds no
 * first booking; in that case the inner section draws nothing.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.ReservationDetail;
import composable.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceDetailSurfaceWrapper implements Function2 {
    /**
     * Forwarded to PriceDetailSection, which reads body and its booking list.
     */
    public final ReservationDetail viewState;

    public PriceDetailSurfaceWrapper(ReservationDetail viewState) {
        this.viewState = viewState;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                // Skipping here also skips building the PriceDetailSection for this pass.
                composerImpl.V();
                return;
            }
        }
        // 0x30000 and 0x1f are the trailing int flags, as in the other surface wrappers here.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaFactory.rememberComposableLambda(1819727602, true, new PriceDetailSection(viewState), composer, 0x36), composer, 0x30000, 0x1f);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
