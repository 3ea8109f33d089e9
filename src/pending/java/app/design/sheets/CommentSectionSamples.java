/*
 * Holds two preview entries: one wraps CommentSectionPreview, which SurfacePreviewC renders, and
 * one wraps SurfacePreviewC itself.
 */
package app.design.sheets;

import org.jetbrains.annotations.NotNull;

public abstract class CommentSectionSamples {
    public static final @NotNull i0.r_2 firstSample = new i0.r_2(
            CommentSectionPreview.INSTANCE,
            false,
            -1622771318
   );
    public static final @NotNull i0.r_2 secondSample = new i0.r_2(
            SurfacePreviewC.INSTANCE,
            false,
            -246152537
   );
}
