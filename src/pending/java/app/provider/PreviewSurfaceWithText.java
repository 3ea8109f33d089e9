/*
 * Wraps a plan card preview for the stored text in a TravelSurface. Every draw creates a
 * ProviderPlanCardPreview holding the text and routes it through i0.s_2.rememberComposableLambda
 * under a fixed key. The surface receives that lambda as its content. If the low changed bits
 * equal 2 and F() returns true, only V() runs.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSurfaceWithText implements Function2 {
    public final String text;

    public PreviewSurfaceWithText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The text is read from the final field at draw time, so each instance always shows
            // the string it was built with.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L,
                    null, null,
                    i0.s_2.rememberComposableLambda(-1446261769, true, new ProviderPlanCardPreview(this.text), composer, 54), composer,
                    196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
