/*
 * Stateless Compose body, shared through INSTANCE, that wraps ScreenSingletons.errorContent in a
 * TravelScaffold and leaves every other slot null, false or zero. The typed invoke returns after V
 * without drawing when the flags masked with 11 equal 2 and F returns true.
 */
package app.postreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorScaffold implements Function2 {
    public static final ErrorScaffold INSTANCE = new ErrorScaffold();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, null, null, null, null, null, 0, 0L, 0L, null, false, ScreenSingletons.errorContent, composer, 0, 48, 2047);
    }
}
