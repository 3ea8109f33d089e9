/*
 * Shows a ProviderRoomCardPreview2 built from the stored message inside a TravelSurface. The
 * content object is created anew on every draw and passed through i0.s_2.rememberComposableLambda
 * with its own fixed key before it reaches the surface. V() replaces drawing when the low changed
 * bits are 2 and F() is true.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSurfaceWithMessage implements Function2 {
    public final String message;

    public PreviewSurfaceWithMessage(String message) {
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The key passed to rememberComposableLambda differs from the keys the sibling surface
            // hosts pass, so each host's lambda has its own identity.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L,
                    null, null,
                    i0.s_2.rememberComposableLambda(164094369, true, new ProviderRoomCardPreview2(this.message), composer, 54), composer,
                    196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
