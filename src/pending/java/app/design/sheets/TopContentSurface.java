/*
 * Wraps a PostReviewReviewerCardComposable for one ReviewUserProfile as the content of
 * TravelSurface. The profile is fixed in the constructor and read on each pass that isn't skipped.
 * This class uses a different card class and a different int key from ContentSurface.
 */
package app.design.sheets;

import review.responses.ReviewUserProfile;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopContentSurface implements Function2 {
    /**
     * Set only by the constructor and passed to a new card composable on each pass that isn't
     * skipped.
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
        // When $changed & 0b1011 is 2 and F() is true, only V() runs. Any other result, such as 3,
        // builds the surface around the card.
        if ((($changed & 0b1011) == 0b0010) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // Only the sixth argument, the card lambda, is supplied. It is made by
            // rememberComposableLambda from 972250404, true, the card, the composer and
            // 0b0011_0110.
            SurfaceKt.TravelSurface_qi6gXK8(
                    null,
                    0L,
                    0L,
                    null,
		    null,
                    i0.s_2.rememberComposableLambda(
                            972250404,
                            true,
                            new PostReviewReviewerCardComposable(this.state),
                            composer,
                            0b0011_0110
                    ),
                    composer,
                    196608,
                    31
            );
        }
    }

    public TopContentSurface(final @NotNull ReviewUserProfile state) {
        this.state = state;
    }
}
