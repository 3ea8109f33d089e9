/*
 * Shows a TravelSurface whose content is the shared BookmarkPreviewLambdas.searchCardPreview. It
 * keeps no state of its own, so one INSTANCE serves every caller. The typed invoke returns early
 * when the bit test on i and F() both pass.
 */
package app.bookmark;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptySurfaceContent implements Function2 {
    /**
     * The class keeps no state, so this single instance is enough.
     */
    public static final EmptySurfaceContent INSTANCE = new EmptySurfaceContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, BookmarkPreviewLambdas.searchCardPreview, composer,
                196608, 31);
    }
}
