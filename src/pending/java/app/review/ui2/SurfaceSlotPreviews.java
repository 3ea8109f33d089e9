/*
 * Pairs two wrappers: slotPreviewB wraps SurfacePreviewB, which draws slotPreviewA
 * (OverallCategoryPreview) on a surface.
 */
package app.review.ui2;

public abstract class SurfaceSlotPreviews {

    public static final i0.r_2 slotPreviewA = new i0.r_2(OverallCategoryPreview.INSTANCE, false, 281703027);

    public static final i0.r_2 slotPreviewB = new i0.r_2(SurfacePreviewB.INSTANCE, false, -1545320560);
}
