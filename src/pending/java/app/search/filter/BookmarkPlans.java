/*
 * Draws a TravelSurface with ComposableLambdas.navLambda as content. It is exposed as a single
 * stateless Function2 instance.
 */
package app.search.filter;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class BookmarkPlans implements Function2 {
    public static final BookmarkPlans instance = new BookmarkPlans();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Returns Unit.INSTANCE after delegating, as a Function2 must return an Object.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With 6 as the flags, 6 & 0xb = 2, so impl.F() is consulted. A true result makes impl.V()
        // run and the method return early.
        if ((changed & 0xb) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdas.navLambda, composer, 196608, 31);
    }
}
