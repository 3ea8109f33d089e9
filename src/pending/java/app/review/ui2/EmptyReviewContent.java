/*
 * Holds five shared i0.r_2 wrappers, each built once during static initialization from a singleton
 * content object, false and a fixed int, so every reader gets the same instance.
 */
package app.review.ui2;

public abstract class EmptyReviewContent {

    public static final i0.r_2 filterPreviewA = new i0.r_2(NoReviewItem.INSTANCE, false, -2490819);

    public static final i0.r_2 filterPreviewB = new i0.r_2(ProviderReviewPreview.INSTANCE, false, -1417523363);

    public static final i0.r_2 filterPreviewC = new i0.r_2(SurfaceContentA.INSTANCE, false, 1413493306);

    public static final i0.r_2 filterPreviewD = new i0.r_2(ProviderReviewPreview2.INSTANCE, false, 1007798173);

    public static final i0.r_2 filterPreviewE = new i0.r_2(SurfaceContentB.INSTANCE, false, -447407200);
}
