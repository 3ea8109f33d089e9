/*
 * Creates six shared i0.r_2 wrappers once, in the listed order, when the class first initializes.
 * Each wraps a singleton preview content object together with false and its own integer key.
 */
package app.search.ui;

public abstract class PreviewLambdaHolder {
    public static final i0.r_2 coolIconPreviewLambda;
    public static final i0.r_2 surfaceAltPreviewLambda;
    public static final i0.r_2 coolRatingListPreviewLambda;
    public static final i0.r_2 surfaceBPreviewLambda;
    public static final i0.r_2 guestSelectionPreviewLambda;
    public static final i0.r_2 surfacePreviewLambda;

    static {
        coolIconPreviewLambda = new i0.r_2(
                CoolIconPreview.INSTANCE,
                false,
                -67782066);
        surfaceAltPreviewLambda = new i0.r_2(
                SurfaceAltPreview.INSTANCE,
                false,
                -223561007);
        coolRatingListPreviewLambda = new i0.r_2(
                CoolRatingListPreview.INSTANCE,
                false,
                -1066637549);
        surfaceBPreviewLambda = new i0.r_2(
                SurfaceBPreview.INSTANCE,
                false,
                982578096);
        guestSelectionPreviewLambda = new i0.r_2(
                GuestSelectionPreview.INSTANCE,
                false,
                1023825680);
        // SurfacePreviewLambda draws guestSelectionPreviewLambda inside a TravelSurface, but it
        // reads that field only when invoked. This wrapper therefore does not depend on the field
        // above being set first.
        surfacePreviewLambda = new i0.r_2(
                SurfacePreviewLambda.INSTANCE,
                false,
                -1029092051);
    }
}
