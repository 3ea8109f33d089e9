/*
 * Renders CarInfoScreenKt.CarInfoContent for one captured ItineraryCar, with a fixed label and
 * info link. CarInfoSurfaceLambda builds a fresh instance on each rendering pass and uses it as
 * TravelSurface content.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarInfoLambda implements Function2 {
    /**
     * Set once in the constructor and passed unchanged on every render; no null check is made
     * here.
     */
    public final ItineraryCar itineraryCar;

    public CarInfoLambda(ItineraryCar itineraryCar) {
        this.itineraryCar = itineraryCar;
    }

    public final void invoke(Composer composer, int i) {
        // Same guard as the other renderers: for example i = 2 with F() true calls V(), while i =
        // 0 always renders.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            CarInfoScreenKt.CarInfoContent(this.itineraryCar, "免責補償", "https://travel.example/package/beginner/car_info.html", null, composer, 440, 8);
        } else {
            ((ComposerImpl) composer).V();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
