/*
 * Draws a TravelSurface whose content is ComposableLambdas.sheetLambda. One shared, stateless
 * instance serves as a two-argument function taking a Composer and an integer of changed flags.
 */
package app.search.filter;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class BookmarkActionRemoveFailed implements Function2 {
    public static final BookmarkActionRemoveFailed instance = new BookmarkActionRemoveFailed();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes both arguments and delegates to the typed overload. A changed argument that is
        // not a Number throws ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The skip check applies only when the flags masked with 0xb equal 2. For example, changed
        // = 2 gives 2 & 11 = 2, while 3 gives 3. When impl.F() is also true, impl.V() runs and the
        // surface is not drawn.
        if ((changed & 0xb) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdas.sheetLambda, composer, 196608, 31);
    }
}
