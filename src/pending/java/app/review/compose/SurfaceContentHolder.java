/*
 * Holds two i0.r_2 wrappers built once in the static block. defaultContent wraps
 * ReportReviewBottomSheetContent.instance. secondaryContent wraps SurfaceContentDefault.INSTANCE,
 * which in turn draws defaultContent inside a surface.
 */
package app.review.compose;

public abstract class SurfaceContentHolder {
    public static final i0.r_2 defaultContent;
    public static final i0.r_2 secondaryContent;

    static {
        i0.r_2 defaultLambda = new i0.r_2(ReportReviewBottomSheetContent.instance, false, -2066802451);
        defaultContent = defaultLambda;
        i0.r_2 secondaryLambda = new i0.r_2(SurfaceContentDefault.INSTANCE, false, 134410826);
        secondaryContent = secondaryLambda;
    }
}
