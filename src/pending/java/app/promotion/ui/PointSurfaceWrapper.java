/*
 * Draws PointUpSurfaceContents.pointUpSurfaceContent, the PointUpCardsContent wrapper, inside a
 * TravelSurface; PointUpSurfaceContents holds this class as pointUpSurfaceWrapper.
 */
package app.promotion.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class PointSurfaceWrapper implements Function2 {

    public static final PointSurfaceWrapper instance = new PointSurfaceWrapper();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A non-Number argument throws ClassCastException; on success the caller gets
        // Unit.INSTANCE back.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only a masked value of 2 consults F(); for example, changed = 6 gives 0110 & 1011 =
        // 0010.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(
                null, 0L, 0L, null, null,
                PointUpSurfaceContents.pointUpSurfaceContent,
                composer, 196608, 31
        );
    }
}
