/*
 * Holds one i0.r_2 per preview singleton (ButtonPreview, ReviewerSampleSurfacePreview,
 * ScreenPreview and ProviderSampleSurfacePreview), each with false and its own int.
 */
package app.review.compose;

public abstract class SurfaceLambdas {
    public static final i0.r_2 primary = new i0.r_2(ButtonPreview.instance, false, 459985856);
    public static final i0.r_2 secondary = new i0.r_2(ReviewerSampleSurfacePreview.instance, false, -167770301);
    public static final i0.r_2 tertiary = new i0.r_2(ScreenPreview.instance, false, 217548177);
    public static final i0.r_2 quaternary = new i0.r_2(ProviderSampleSurfacePreview.instance, false, 1933293806);
}
