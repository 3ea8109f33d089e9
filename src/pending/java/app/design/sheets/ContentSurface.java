/*
 * Puts a reviewer card for one ReviewUserProfile inside TravelSurface. The profile is fixed at
 * construction. Each pass that isn't skipped wraps a new ReviewerCardContentLambda over it through
 * rememberComposableLambda and passes that as the surface content.
 */
package app.design.sheets;

import review.responses.ReviewUserProfile;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentSurface implements Function2 {
    /**
     * Set once in the constructor and read on every pass, so a different profile needs a new
     * ContentSurface.
     */
    public final @NotNull ReviewUserProfile state;

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            @Nullable androidx.compose.runtime.Composer composer,
            int $changed
    ) {
        // When $changed & 0b1011 equals 2 and F() is true, only V() runs. Any other value, such as
        // 3, builds the surface.
        if ((($changed & 0b1011) == 0b0010) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // The first five arguments are null or 0L defaults, and the sixth is the card lambda.
            // The 196608 and 31 go to the callee unchanged.
            SurfaceKt.TravelSurface_qi6gXK8(
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    i0.s_2.rememberComposableLambda(
                         -104761,
                         true,
                         new ReviewerCardContentLambda(state),
                         composer,
                         0b0011_0110
                    ),
                    composer,
                    196608,
                    31
            );
        }
    }

    public ContentSurface(final @NotNull ReviewUserProfile state) {
        this.state = state;
    }
}
