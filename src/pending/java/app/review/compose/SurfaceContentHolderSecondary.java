/*
 * Holds two i0.r_2 wrappers built once in the static block. defaultContent wraps
 * ReviewerDetailsPreview.instance. secondaryContent wraps SurfaceContentSecondary.INSTANCE, which
 * in turn draws defaultContent inside a surface.
 */
package app.review.compose;

public abstract class SurfaceContentHolderSecondary {
    public static final i0.r_2 defaultContent;
    public static final i0.r_2 secondaryContent;

    static {
        i0.r_2 defaultLambda = new i0.r_2(ReviewerDetailsPreview.instance, false, 505829823);
        defaultContent = defaultLambda;
        i0.r_2 secondaryLambda = new i0.r_2(SurfaceContentSecondary.INSTANCE, false, 2137251868);
        secondaryContent = secondaryLambda;
    }
}
