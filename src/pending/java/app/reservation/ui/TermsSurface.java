/*
 * Function2 that wraps a PointCardSection, built from the held ReservationDpDetailInfo, inside a
 * TravelSurface. The content is passed through rememberComposableLambda with key 374859899 and
 * flag true. The other surface arguments are null or zero.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.ReservationDpDetailInfo;
import composable.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TermsSurface implements Function2 {
    /**
     * Set once in the constructor and passed to PointCardSection on each pass that draws.
     */
    public final ReservationDpDetailInfo viewState;

    public TermsSurface(ReservationDpDetailInfo viewState) {
        this.viewState = viewState;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                // Under masked value 2 and a true F(), V() runs and no PointCardSection is
                // created.
                composerImpl.V();
                return;
            }
        }
        // A new PointCardSection is built each time this line runs, then given to
        // rememberComposableLambda along with the composer and 0x36.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaFactory.rememberComposableLambda(374859899, true, new PointCardSection(viewState), composer, 0x36), composer, 0x30000, 0x1f);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
