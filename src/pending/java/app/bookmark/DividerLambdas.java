/*
 * Two i0.r_2 values built once in the static initializer, around the DividerPreviewLambda and
 * BookmarkSpacerItem singletons.
 */
package app.bookmark;

public abstract class DividerLambdas {

    public static final i0.r_2 dividerPreview;
    public static final i0.r_2 dividerAltPreview;

    static {
        dividerPreview = new i0.r_2(DividerPreviewLambda.instance, false, 1215397500);
        dividerAltPreview = new i0.r_2(BookmarkSpacerItem.instance, false, 706891084);
    }
}
