/*
 * Draws a TravelSurface with ComposableLambdas.listLambda as its content. It is built the same way
 * as the sheet and nav variants in this package.
 */
package app.search.filter;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class BookmarkActionState implements Function2 {
    public static final BookmarkActionState instance = new BookmarkActionState();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only flag values that mask to 2, such as 2 or 6, reach impl.F(). Any other value, such
        // as 0 or 3, goes straight to the surface call.
        if ((changed & 0xb) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }
        // Every surface parameter before the content lambda is left null or zero.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdas.listLambda, composer, 196608, 31);
    }
}
