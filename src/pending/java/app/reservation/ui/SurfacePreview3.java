/*
 * Puts the shared PreviewLambdasA.emptySpacerItem content inside TravelSurface with default
 * arguments; PreviewLambdasA.surfacePreview3 wraps this class's INSTANCE.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview3 implements Function2 {
    public static final SurfacePreview3 INSTANCE = new SurfacePreview3();

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The field is read at call time, so the two classes can refer to each other without
            // an initialization cycle.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdasA.emptySpacerItem, composer, 196608, 31);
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
