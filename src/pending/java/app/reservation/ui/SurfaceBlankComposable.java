/*
 * Singleton two-argument function that draws the design-system surface with BlankSurfaceContent as
 * its content, leaving every other surface parameter at its passed null or zero value.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceBlankComposable implements Function2 {
    public static final SurfaceBlankComposable INSTANCE = new SurfaceBlankComposable();

    public SurfaceBlankComposable() {
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 is 2, for example for i = 2, and F() is true, V() runs and no surface is
        // drawn.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, BlankSurfaceContent.INSTANCE, composer, 196608, 31);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
