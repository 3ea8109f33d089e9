/*
 * Preview singleton that draws a default TravelSurface around PreviewComposables.surfaceLambda,
 * the wrapped room facilities sheet content. The Object overload unboxes the flags and returns
 * Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview implements Function2 {
    public static final SurfacePreview instance = new SurfacePreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Only changed values whose bits 0, 1 and 3 read 2, such as 2 or 6, reach F(), and a true
        // F() runs V() in place of the surface.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewComposables.surfaceLambda, composer, 196608, 31);
        }
    }
}
