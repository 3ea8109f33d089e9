/*
 * Wraps the room-type rating preview in a TravelSurface by passing PreviewLambdas.roomTypeLambda
 * as its content, with the first five surface arguments left null or 0L. The generic invoke
 * unboxes the int and delegates; the typed invoke may return early after the flag test and
 * otherwise makes only this call.
 */
package app.design.sheets;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecondarySurfacePreview implements Function2 {
    public static final SecondarySurfacePreview INSTANCE = new SecondarySurfacePreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The first read of PreviewLambdas runs its static initializer, which builds all seven
        // wrappers, not only the one used here.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdas.roomTypeLambda, composer, 196608, 31);
    }
}
