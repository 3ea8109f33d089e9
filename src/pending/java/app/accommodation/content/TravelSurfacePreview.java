/*
 * Previews a TravelSurface whose content is PreviewLambdas.memberBenefitSheetContent, keeping
 * every other surface argument at null or 0L. The Object overload unboxes the Number flag, calls
 * the typed invoke and returns Unit.
 */
package app.accommodation.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelSurfacePreview implements Function2 {
    public static final TravelSurfacePreview INSTANCE = new TravelSurfacePreview();

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            // Reading the static field triggers PreviewLambdas' class initialization if it has not
            // run yet, so the content lambda is set by then.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewLambdas.memberBenefitSheetContent, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
