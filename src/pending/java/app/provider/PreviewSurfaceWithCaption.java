/*
 * Places a caption-driven room card preview inside a TravelSurface. Each draw wraps a new
 * ProviderRoomCardPreview3, which holds the stored caption, with i0.s_2.rememberComposableLambda
 * under a fixed key. The wrapped lambda is the only content the surface receives. Drawing is
 * skipped in favour of V() when the low changed bits equal 2 and F() returns true.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSurfaceWithCaption implements Function2 {
    public final String caption;

    public PreviewSurfaceWithCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Only the content lambda differs from the other surface hosts; the 0L longs, null
            // options and the flags 196608 and 31 are the same.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L,
                    null, null,
                    i0.s_2.rememberComposableLambda(-1005091888, true, new ProviderRoomCardPreview3(this.caption), composer, 54), composer,
                    196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
