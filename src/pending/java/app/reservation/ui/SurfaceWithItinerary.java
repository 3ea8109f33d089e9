/*
 * Draws a TravelSurface whose content is a MealInfoSection built from the held MediaList and
 * passed through rememberComposableLambda with a fixed key. The surface's first five arguments are
 * null or 0L.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.MediaList;

public final class SurfaceWithItinerary implements Function2 {
    public final MediaList itineraryState;

    public SurfaceWithItinerary(MediaList mediaList) {
        this.itineraryState = mediaList;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked flags equal 2 and F() is true, only V() runs, so no MealInfoSection is
        // made on that call.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1365488844, true, new MealInfoSection(this.itineraryState), composer, 54), composer, 196608, 31);
        }
    }
}
