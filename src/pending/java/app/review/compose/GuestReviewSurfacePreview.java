/*
 * Draws TravelSurface with a composable lambda as its content. The lambda comes from
 * i0.s_2.rememberComposableLambda and wraps a GuestReviewPreview built around this object's state.
 */
package app.review.compose;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuestReviewSurfacePreview implements Function2 {
    /**
     * Passed unchanged into each new GuestReviewPreview, which reads its value as the enabled
     * flag.
     */
    public final androidx.compose.runtime.l0_2 state;

    public GuestReviewSurfacePreview(androidx.compose.runtime.l0_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xB) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // A new GuestReviewPreview is constructed on every pass that is not skipped, and is handed
        // to rememberComposableLambda together with the composer.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-290657463, true, new GuestReviewPreview(state), composer, 54), composer, 196608, 31);
    }
}
