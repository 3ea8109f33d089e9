/*
 * Wraps the empty-list review stars section in a TravelSurface by passing
 * PreviewLambdas.sectionLambda as its content, with the other optional arguments left null or 0L.
 * The generic invoke unboxes the int and delegates; the typed invoke returns early after the flag
 * test or makes only this call.
 */
package app.design.sheets;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview implements Function2 {
    public static final SurfacePreview INSTANCE = new SurfacePreview();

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
        // sectionLambda wraps EmptyListSectionPreview, so its chip state and four callbacks are
        // set up inside this surface.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdas.sectionLambda, composer, 196608, 31);
    }
}
