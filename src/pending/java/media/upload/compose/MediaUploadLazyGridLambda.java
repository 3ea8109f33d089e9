/*
 * Composable content that draws MediaUploadLazyGridComponent over the held MediaList with a
 * FixedGridCells built from 3; LazyGridSurfaceLambda creates it inside its surface.
 */
package media.upload.compose;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import grid.FixedGridCells;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import media.MediaList;

public final class MediaUploadLazyGridLambda implements Function2 {
    public final MediaList items;

    public MediaUploadLazyGridLambda(MediaList mediaList) {
        this.items = mediaList;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Returns without drawing, after calling V(), when (i & 11) == 2 and composerImpl.F() is
        // true; for example, i=10 gives 10 & 11 = 10, so it draws.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new FixedGridCells is built on every pass that is not skipped.
        FixedGridCells cols = new FixedGridCells(3);
        FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
        MediaUploadComponents.MediaUploadLazyGridComponent(this.items, cols, null, fillElement, null, null,
                false, null, null, composer, 3464, 496);
    }
}
