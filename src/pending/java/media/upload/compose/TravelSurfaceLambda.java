/*
 * Composable content that wraps MediaUploadColumnGridLambda in a TravelSurface, mirroring
 * LazyGridSurfaceLambda but with the column grid and its own fixed key.
 */
package media.upload.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import composables.ComposableLambdaFactory;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import media.MediaList;

public final class TravelSurfaceLambda implements Function2 {
    public final MediaList items;

    public TravelSurfaceLambda(MediaList mediaList) {
        this.items = mediaList;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bridges the untyped Function2 call to the typed invoke below and returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Same skip test as the other lambdas: a masked value of 2 with F() true calls V() and
        // emits nothing.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Builds a new MediaUploadColumnGridLambda over the same items and hands it to
        // rememberComposableLambda under key -1799365160.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                ComposableLambdaFactory.rememberComposableLambda(-1799365160, true,
                new MediaUploadColumnGridLambda(this.items), composer, 54), composer, 196608, 31);
    }
}
