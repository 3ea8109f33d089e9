/*
 * Draws a TravelSurface whose content is SampleLambdasThree.headerLambda, which wraps
 * PdfTopBarContent, so this surface shows the PDF top bar. SampleLambdasThree.footerLambda in turn
 * wraps this class, and one shared instance serves both.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSampleFive implements Function2 {
    public static final SurfaceSampleFive instance = new SurfaceSampleFive();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Flags that mask to 2 with 0xb leave the choice to F(); any other masked value always
        // draws the surface.
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // 0 is passed as the second and third arguments; 196608 and 31 are the trailing ints
            // shared with the other surface samples.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0,0, null, null, SampleLambdasThree.headerLambda, composer, 196608, 31);
        }
    }
}
