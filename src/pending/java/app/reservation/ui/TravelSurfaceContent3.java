/*
 * Wraps BookingTabsContent in a TravelSurface and passes the held ChipFilterState down as its
 * content source. The other surface arguments are null or zero.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelSurfaceContent3 implements Function2 {
    public final app.filter.ChipFilterState content;

    public TravelSurfaceContent3(app.filter.ChipFilterState chipFilterState) {
        this.content = chipFilterState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return Unit.INSTANCE;
            }
        }
        // BookingTabsContent is recreated with the current content on each run that is not
        // skipped. It is passed to rememberComposableLambda with key 943540669 and the flag true.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(943540669, true, new BookingTabsContent(this.content), composer, 54), composer, 196608, 31);
        return Unit.INSTANCE;
    }
}
