/*
 * Holds two shared objects: one wrapping SortSheetPreview.instance, and one wrapping
 * SurfaceContent, which draws the first inside a surface.
 */
package app.setting.review;

public abstract class SurfaceLambdaHolder {
    public static final i0.r_2 firstSurfaceContent = new i0.r_2(SortSheetPreview.instance, false, 1421212509);
    public static final i0.r_2 surfaceContent = new i0.r_2(SurfaceContent.INSTANCE, false, 793456352);
}
