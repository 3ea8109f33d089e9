/*
 * Puts PreviewSurfaceSamples.thirdSample, which wraps PurposeChipsPreview, into a default
 * TravelSurface. The untyped invoke unboxes the flags for the typed invoke, which skips or builds
 * the surface.
 */
package app.design.sheets;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SurfaceContentPreview implements Function2 {
    public static final @NotNull SurfaceContentPreview INSTANCE = new SurfaceContentPreview();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            @Nullable androidx.compose.runtime.Composer composer,
            int $changed
    ) {
        // For $changed = 2 with F() true, only V() runs. Other values, such as 3, draw the surface
        // and its chips content.
        if ((($changed & 0b1011) == 0b0010) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            // Only the sixth argument, the content entry, is set. The null and 0L defaults and the
            // trailing 196608 and 31 match the other surface previews.
            SurfaceKt.TravelSurface_qi6gXK8(
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    PreviewSurfaceSamples.thirdSample,
                    composer,
                    196608,
                    31
            );
        }
    }
}
