/*
 * Wraps LocationListContent in a TravelSurface and passes the area map straight through. All other
 * surface parameters are left null or 0.
 */
package app.destination;

import java.util.Map;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationSurfaceContent implements Function2 {
    public final Map areaMap;

    public LocationSurfaceContent(Map map) {
        this.areaMap = map;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Flags masked with 11 equal to 2, together with a true F(), make the method call V() and
        // skip the surface.
        if ((i & 11) == 2) {
            final ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The content is wrapped by rememberComposableLambda under a fixed key, and a new
        // LocationListContent is built each time this line runs.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-440731544, true, new LocationListContent(this.areaMap), composer, 54), composer, 196608, 31);
    }
}
