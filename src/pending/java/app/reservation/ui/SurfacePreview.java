/*
 * Renders a TravelSurface whose content is the prebuilt ComposableLambdaCache2.lambda8. The class
 * holds no state and is used through its single static instance.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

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
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.F()) {
                composer2.V();
                return;
            }
        }

        // Unlike the other surface wrappers, the content comes from a static field rather than
        // rememberComposableLambda, so no values are captured per call.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0,0,null, null,
                        ComposableLambdaCache2.lambda8, composer,
                        196608, 31);
    }
}
