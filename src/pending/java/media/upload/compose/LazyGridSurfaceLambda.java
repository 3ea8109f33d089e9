/*
 * Composable content that places the grid drawn by MediaUploadLazyGridLambda inside a
 * TravelSurface, handing it the same MediaList.
 */
package media.upload.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import composables.ComposableLambdaFactory;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import media.MediaList;

public final class LazyGridSurfaceLambda implements Function2 {
    public final MediaList items;

    public LazyGridSurfaceLambda(MediaList mediaList) {
        this.items = mediaList;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips drawing when the flags masked with 11 equal 2 (as for i=2 or i=6) and
        // composerImpl.F() is true; i=3 masks to 3 and goes straight to drawing.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                ComposableLambdaFactory.rememberComposableLambda(434871592, true,
                new MediaUploadLazyGridLambda(this.items), composer, 54), composer, 196608, 31);
    }
}
