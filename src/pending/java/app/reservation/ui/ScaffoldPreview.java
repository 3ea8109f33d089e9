/*
 * Renders a fixed Scaffold preview through one shared instance. invoke fills the second Scaffold
 * argument with ReservationLambdas.lambdaTwelve and the tenth with lambdaThirteen, and leaves
 * every other argument null or zero.
 */
package app.reservation.ui;

import app.sheet.ScaffoldComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldPreview implements Function2 {

    /**
     * The class has no fields, so a single shared instance is enough.
     */
    public static final ScaffoldPreview instance = new ScaffoldPreview();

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

        ScaffoldComponents.Scaffold_TvnljyQ(null, ReservationLambdas.lambdaTwelve, null, null, null, 0,0,0, null, ReservationLambdas.lambdaThirteen, composer, 805306416, 509);
    }
}
