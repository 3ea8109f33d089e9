/*
 * Shows a day-use reservation card inside a TravelSurface. The held DayUseReservation goes into a
 * new DayUseCardSection, which rememberComposableLambda turns into the surface content.
 */
package app.reservation.ui;

import app.reservation.data.DayUseReservation;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HotelInfoSurfaceLambda implements Function2 {
    /**
     * Read on each pass and handed as it stands to a new DayUseCardSection.
     */
    public final DayUseReservation hotelInfo;

    public HotelInfoSurfaceLambda(DayUseReservation dayUseReservation) {
        this.hotelInfo = dayUseReservation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 is 2, for example i = 6, and F() is true, V() is called and the card is not
        // drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Key -1419274571 identifies this content; the surface arguments other than the content
        // are null or 0L.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1419274571, true, new DayUseCardSection(this.hotelInfo), composer, 54), composer, 196608, 31);
    }
}
