/*
 * Draws the map zoom button. Unless the composer allows a skip, it calls
 * HotelMapScreens.showZoomButton with cameraPositionState.d() and with m0.p_2.d passed through
 * androidx.compose.ui.platform.a_2.a together with the string "mapZoomButton".
 */
package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapZoomButtonContent implements Function2 {

    public final E8.i_2 cameraPositionState;

    public MapZoomButtonContent(E8.i_2 cameraPositionState) {
        this.cameraPositionState = cameraPositionState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        // Nothing changed: let the composer skip this group.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        HotelMapScreens.showZoomButton(this.cameraPositionState.d(), androidx.compose.ui.platform.a_2.a(m0.p_2.d, "mapZoomButton"), composer, 56, 0);
    }
}
