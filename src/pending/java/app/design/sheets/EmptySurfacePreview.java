/*
 * Puts PreviewSurfaceSamples.firstSample inside a TravelSurface with default settings. The untyped
 * invoke unboxes the flags, and the typed invoke either skips or builds the surface.
 */
package app.design.sheets;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptySurfacePreview implements Function2 {
    public static final @NotNull EmptySurfacePreview INSTANCE = new EmptySurfacePreview();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            @Nullable androidx.compose.runtime.Composer composer,
            int $changed
    ) {
        // Skips through V() when $changed & 0b1011 is 2 and F() is true. A value of 3, for
        // example, always draws the surface.
        if ((($changed & 0b1011) == 0b0010) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // Only the content slot, the sixth argument, carries a value; the other leading
            // arguments are null or 0L, and 196608 and 31 pass through.
            SurfaceKt.TravelSurface_qi6gXK8(
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    PreviewSurfaceSamples.firstSample,
                    composer,
                    196608,
                    31
            );
        }
    }
}
