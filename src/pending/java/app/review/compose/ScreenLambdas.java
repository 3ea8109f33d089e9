/*
 * Holds one i0.r_2 per preview singleton, each built with false and its own int. The surface
 * previews read these fields at draw time; for example, SurfaceLambdaPreview reads primary and
 * ActionSurfacePreview reads quinary.
 */
package app.review.compose;

public abstract class ScreenLambdas {
    public static final i0.r_2 primary = new i0.r_2(GuestReviewVariantAPreview.instance, false, 1745912141);
    public static final i0.r_2 secondary = new i0.r_2(SurfaceLambdaPreview.instance, false, -656334614);
    public static final i0.r_2 tertiary = new i0.r_2(GuestReviewVariantBPreview.instance, false, -1765676180);
    public static final i0.r_2 quaternary = new i0.r_2(GuestReviewVariantBSurfacePreview.instance, false, 127044361);
    public static final i0.r_2 quinary = new i0.r_2(ActionPreview.instance, false, -1220020941);
    public static final i0.r_2 senary = new i0.r_2(ActionSurfacePreview.instance, false, 2109422198);
}
