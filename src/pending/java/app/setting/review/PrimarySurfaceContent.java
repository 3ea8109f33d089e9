/*
 * Places the history list body from ScreenComposableLambdas inside a TravelSurface that uses
 * default surface arguments.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrimarySurfaceContent implements Function2<Composer, Integer, Unit> {

    public static final PrimarySurfaceContent instance = new PrimarySurfaceContent();

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        invoke(composer, i.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the body when the masked flags equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // historyListLambda is read during composition, which is after ScreenComposableLambdas'
        // static block has assigned it, so the field is never null here.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ScreenComposableLambdas.historyListLambda, composer, 196608, 31);
    }
}
