/*
 * Shows a ProviderPlanCardPreview2 for the stored title inside a TravelSurface. On every draw the
 * content object is rebuilt and wrapped by i0.s_2.rememberComposableLambda with a fixed key, then
 * passed as the surface content. When the low changed bits equal 2 and F() returns true, V() runs
 * and nothing is drawn.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSurfaceWithTitle implements Function2 {
    public final String title;

    public PreviewSurfaceWithTitle(String title) {
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The other surface arguments match the sibling hosts exactly; only the key and the
            // content class differ.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L,
                    null, null,
                    i0.s_2.rememberComposableLambda(-1894336723, true, new ProviderPlanCardPreview2(this.title), composer, 54), composer,
                    196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
