/*
 * Puts CommentSectionSamples.firstSample, the CommentSectionPreview entry, into a default
 * TravelSurface. The untyped invoke unboxes the flags, and the typed invoke either skips through
 * V() or builds the surface.
 */
package app.design.sheets;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SurfacePreviewC implements Function2 {
    /**
     * CommentSectionSamples.secondSample wraps this instance. The reference back to that class
     * happens only inside invoke, not during class initialization.
     */
    public static final @NotNull SurfacePreviewC INSTANCE = new SurfacePreviewC();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            @Nullable androidx.compose.runtime.Composer composer,
            int $changed
    ) {
        // Same test as the other previews: masked value 2 plus F() true means skip, and $changed =
        // 3 renders.
        if ((($changed & 0b1011) == 0b0010) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    CommentSectionSamples.firstSample,
                    composer,
                    196608,
                    31
            );
        }
    }
}
