/*
 * Function2 that wraps a RailPackageCardContent, built from the held RailPackageReservation,
 * inside a TravelSurface. The content is passed through rememberComposableLambda with key
 * -778490900 and flag true. The other surface arguments stay null or zero.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.RailPackageReservation;
import composable.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReceiptSurface implements Function2 {
    /**
     * Set once in the constructor and forwarded to RailPackageCardContent each time the surface is
     * drawn.
     */
    public final RailPackageReservation viewState;

    public ReceiptSurface(RailPackageReservation viewState) {
        this.viewState = viewState;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                // V() followed by return leaves the composer with no surface for this pass.
                composerImpl.V();
                return;
            }
        }
        // A new RailPackageCardContent is created on every pass that reaches this line.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaFactory.rememberComposableLambda(-778490900, true, new RailPackageCardContent(viewState), composer, 0x36), composer, 0x30000, 0x1f);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
