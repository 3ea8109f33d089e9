/*
 * Holds two preview entries: BottomSheetPreview, which SurfacePreviewD renders, and
 * SurfacePreviewD itself.
 */
package app.design.sheets;

import org.jetbrains.annotations.NotNull;

public abstract class SurfaceSamples {
    public static final @NotNull i0.r_2 firstSample = new i0.r_2(
            BottomSheetPreview.INSTANCE,
            false,
            -356470188
    );
    public static final @NotNull i0.r_2 secondSample = new i0.r_2(
            SurfacePreviewD.INSTANCE,
            false,
            -1915068047
    );
}
