/*
 * Holds two preview entries, each pairing a preview singleton with a false flag and a fixed int:
 * PostReviewTopPreview and SurfaceFallbackPreview.
 */
package app.design.sheets;

import org.jetbrains.annotations.NotNull;

public abstract class PreviewSurfaceLambdas {
    public static final @NotNull i0.r_2 firstSample = new i0.r_2(
            PostReviewTopPreview.INSTANCE,
            false,
            -474120646
    );
    public static final @NotNull i0.r_2 secondSample = new i0.r_2(
            SurfaceFallbackPreview.INSTANCE,
            false,
            -1382202409
    );
}
