/*
 * Wraps CancellationReason content in a TravelSurface. Each run that is not skipped builds a
 * CancellationReasonLambda around the captured text and passes it, through
 * rememberComposableLambda under its own key, as the surface's content. Only the content argument
 * is set; the other surface arguments are null or zero.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CancellationReasonSurfaceLambda implements Function2 {
    public final String reasonText;

    public CancellationReasonSurfaceLambda(String reasonText) {
        this.reasonText = reasonText;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip the group when nothing changed and the composer is skipping.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1980790236, true, new CancellationReasonLambda(this.reasonText), composer, 54), composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
