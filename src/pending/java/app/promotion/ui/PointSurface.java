/*
 * Draws PointUpContents.pointUpHeaderContent, the PointUpHeaderContent wrapper, inside a
 * TravelSurface; PointUpContents holds this class as pointUpSurface.
 */
package app.promotion.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class PointSurface implements Function2 {

    public static final PointSurface instance = new PointSurface();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The mask keeps bits 0, 1 and 3; only a result of 2, as from changed = 2 or 6, reaches
        // F() and possibly V().
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The five leading arguments stay null or zero; only the content slot is filled.
        SurfaceKt.TravelSurface_qi6gXK8(
                null, 0L, 0L, null, null,
                PointUpContents.pointUpHeaderContent,
                composer, 196608, 31
        );
    }
}
