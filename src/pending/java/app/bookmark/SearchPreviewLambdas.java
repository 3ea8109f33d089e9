/*
 * Two i0.r_2 values built once in the static initializer, around the
 * BookmarkSearchCardPreviewLambda and SurfaceContent singletons.
 */
package app.bookmark;

public abstract class SearchPreviewLambdas {

    public static final i0.r_2 searchPreview;
    public static final i0.r_2 providerSearchPreview;

    static {
        searchPreview = new i0.r_2(BookmarkSearchCardPreviewLambda.instance, false, 1372620980);
        providerSearchPreview = new i0.r_2(SurfaceContent.instance, false, 506770507);
    }
}
