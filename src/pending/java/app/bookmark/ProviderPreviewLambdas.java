/*
 * Four i0.r_2 values built once in the static initializer. Two wrap the card preview lambdas
 * directly, while detailPreview and dividerPreview wrap surface lambdas that read planCardPreview
 * and surfacePreview back from this class.
 */
package app.bookmark;

public abstract class ProviderPreviewLambdas {

    public static final i0.r_2 planCardPreview;
    public static final i0.r_2 detailPreview;
    public static final i0.r_2 surfacePreview;
    public static final i0.r_2 dividerPreview;

    static {
        planCardPreview = new i0.r_2(BookmarkPlanCardPreviewLambda.instance, false, 241180375);
        detailPreview = new i0.r_2(PreviewSurfaceCLambda.instance, false, 374702580);
        surfacePreview = new i0.r_2(BookmarkProviderPlanCardLambda.instance, false, 2085841318);
        dividerPreview = new i0.r_2(PreviewSurfaceDLambda.instance, false, 32923587);
    }
}
