/*
 * Singleton content that draws BookmarkActionRemoveFailed.SurfaceLambdaJ inside a TravelSurface,
 * leaving every other surface argument null or zero.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
    public static final SurfaceContentLambda INSTANCE = new SurfaceContentLambda();

    public final void invoke(Composer composer, int changed) {
        // When changed & 0xb equals 2 (for example changed = 2 or 6) and F() returns true, V() is
        // called and the surface is not drawn.
        if ((changed & 0xb) == 2 && ((ComposerImpl)composer).F()) {
            ((ComposerImpl)composer).V();
            return;
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, BookmarkActionRemoveFailed.SurfaceLambdaJ, composer, 196608, 31);
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        this.invoke((Composer)composerObj, ((Number)changedObj).intValue());
        return Unit.INSTANCE;
    }
}
