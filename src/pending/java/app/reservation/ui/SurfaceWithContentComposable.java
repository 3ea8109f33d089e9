/*
 * Draws the surface around overseas-hotel section content for a reservation captured at
 * construction. The object acts as a two-argument function with a boxed bridge.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import app.reservation.data.OverseasHotelReservation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import i0.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithContentComposable implements Function2 {
    public final OverseasHotelReservation content;

    public SurfaceWithContentComposable(OverseasHotelReservation overseasHotelReservation) {
        this.content = overseasHotelReservation;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        // Unlike the singleton surface wrappers, the content here is a remembered lambda over a
        // new OverseaHotelSectionContent built from the stored reservation on each pass.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, s_2.rememberComposableLambda(2082540999, true, new OverseaHotelSectionContent(this.content), composer, 54), composer, 196608, 31);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
