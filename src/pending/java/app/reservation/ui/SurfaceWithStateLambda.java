/*
 * Shows a hotel-info section inside a TravelSurface. The held l0_2 value goes into a new
 * HotelInfoSection, which rememberComposableLambda turns into the surface content under key
 * 844097348.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithStateLambda implements Function2 {
    /**
     * Not read here beyond being passed as it stands to each new HotelInfoSection.
     */
    public final androidx.compose.runtime.l0_2 stateHolder;

    public SurfaceWithStateLambda(androidx.compose.runtime.l0_2 state) {
        this.stateHolder = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 is 2, for example i = 6, and F() is true, V() is called and nothing is
        // drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The surface arguments other than the content are null or 0L. A fresh HotelInfoSection is
        // built on each pass that is not skipped.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(844097348, true, new HotelInfoSection(this.stateHolder), composer, 54), composer, 196608, 31);
    }
}
