/*
 * Puts BookmarkScreenContent inside a TravelSurface and passes selectedIds through. The inner
 * content object is built on each run and given to rememberComposableLambda with a fixed key. The
 * typed invoke returns early when the bit test on i and F() both pass.
 */
package app.bookmark;

import java.util.Set;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookmarkSurfaceContent implements Function2 {
    /**
     * Passed unchanged to BookmarkScreenContent on every run.
     */
    public final Set selectedIds;

    public BookmarkSurfaceContent(Set set) {
        this.selectedIds = set;
    }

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
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                ComposableLambdaFactory.rememberComposableLambda(537665900, true,
                        new BookmarkScreenContent(this.selectedIds), composer, 54),
                composer, 196608, 31);
    }
}
