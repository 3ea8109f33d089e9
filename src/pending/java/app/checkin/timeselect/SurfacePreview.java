/*
 * Draws the wrapped check-in section preview from PreviewComposables inside a TravelSurface, with
 * the remaining surface arguments left at null or 0.
 */
package app.checkin.timeselect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview implements Function2 {
    public static final SurfacePreview instance = new SurfacePreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The content argument is the r_2 built in the static block of PreviewComposables, so
        // reading it here triggers that class's initialization if it has not yet run.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewComposables.checkInSectionPreview, composer, 196608, 31);
    }
}
