/*
 * Puts SurfaceSamples.firstSample, the BottomSheetPreview entry, into a default TravelSurface. The
 * untyped invoke unboxes the flags for the typed invoke, which skips or renders.
 */
package app.design.sheets;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SurfacePreviewD implements Function2 {
    /**
     * SurfaceSamples.secondSample wraps this instance, and this class reads SurfaceSamples only
     * inside invoke. That keeps the two classes from depending on each other while loading.
     */
    public static final @NotNull SurfacePreviewD INSTANCE = new SurfacePreviewD();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            @Nullable androidx.compose.runtime.Composer composer,
            int $changed
    ) {
        // Skips through V() when $changed & 0b1011 is 2 and F() is true. Otherwise it renders the
        // sheet preview inside the surface.
        if ((($changed & 0b1011) == 0b0010) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            SurfaceKt.TravelSurface_qi6gXK8(
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    SurfaceSamples.firstSample,
                    composer,
                    196608,
                    31
            );
        }
    }
}
