/*
 * Holds six shared i0.r_2 wrappers in pairs. A, C and E wrap AgeFilterPreview, SubFilterPreview
 * and SubFilterPreview2; B, D and F wrap the SurfacePreview classes that draw A, C and E on a
 * TravelSurface.
 */
package app.review.ui2;

public abstract class SurfacePreviews {

    public static final i0.r_2 surfacePreviewA = new i0.r_2(AgeFilterPreview.INSTANCE, false, -1882041345);

    public static final i0.r_2 surfacePreviewB = new i0.r_2(SurfacePreviewA.INSTANCE, false, 1447401794);

    public static final i0.r_2 surfacePreviewC = new i0.r_2(SubFilterPreview.INSTANCE, false, -237393596);

    public static final i0.r_2 surfacePreviewD = new i0.r_2(SurfacePreviewC.INSTANCE, false, 1339253575);

    public static final i0.r_2 surfacePreviewE = new i0.r_2(SubFilterPreview2.INSTANCE, false, 1386652206);

    public static final i0.r_2 surfacePreviewF = new i0.r_2(SurfacePreviewE.INSTANCE, false, -1276893045);
}
