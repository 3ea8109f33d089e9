/*
 * Composable content that draws MediaUploadColumnGridComponent over the held MediaList;
 * TravelSurfaceLambda creates it inside its surface.
 */
package media.upload.compose;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import media.MediaList;

public final class MediaUploadColumnGridLambda implements Function2 {
    public final MediaList items;

    public MediaUploadColumnGridLambda(MediaList mediaList) {
        this.items = mediaList;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When (i & 11) equals 2 and F() is true, this calls V() and returns before drawing; for
        // example, i=6 masks to 2, while i=1 masks to 1 and draws.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
        // Passes the items, the literal 3, the FillElement read from d_2.c, and nulls for four
        // further arguments, followed by the ints 432 and 120.
        MediaUploadComponents.MediaUploadColumnGridComponent(this.items, 3, fillElement, null, null, null, null, composer, 432, 120);
    }
}
