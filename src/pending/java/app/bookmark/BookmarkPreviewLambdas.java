/*
 * Seven i0.r_2 values, each built once in the static initializer from a singleton Function2, false
 * and a distinct int. The field names do not track the wrapped lambdas; planCardPreview, for
 * example, holds BookmarkFailureImage.
 */
package app.bookmark;

// Composable lambdas used by the bookmark card previews.
public abstract class BookmarkPreviewLambdas {

    public static final i0.r_2 planCardPreview;
    public static final i0.r_2 searchCardPreview;
    public static final i0.r_2 bookmarkCardPreview;
    public static final i0.r_2 providerPreview;
    public static final i0.r_2 surfacePreview;
    public static final i0.r_2 dividerPreview;
    public static final i0.r_2 surfaceAltPreview;

    static {
        planCardPreview = new i0.r_2(BookmarkFailureImage.instance, false, -1762147518);
        searchCardPreview = new i0.r_2(BookmarkProviderCardPreview.instance, false, 1687546616);
        bookmarkCardPreview = new i0.r_2(EmptySurfaceContent.instance, false, 1821068821);
        providerPreview = new i0.r_2(BookmarkProviderCardPreview2.instance, false, -335197904);
        // PreviewSurfaceLambda reads providerPreview from this class when invoked, and
        // PreviewSurfaceAltLambda reads dividerPreview, so these two entries nest other entries of
        // this class inside a surface.
        surfacePreview = new i0.r_2(PreviewSurfaceLambda.instance, false, 1526972915);
        dividerPreview = new i0.r_2(BookmarkProviderCardEmptyPreview.instance, false, 805473717);
        surfaceAltPreview = new i0.r_2(PreviewSurfaceAltLambda.instance, false, -1912846408);
    }
}
