/*
 * Holds one static i0.r_2, built at class load around ReviewerInfoPreview.instance and shared by
 * every reader.
 */
package app.provider;

public abstract class ComposableCacheB {
    public static final i0.r_2 lambda;

    static {
        ReviewerInfoPreview reviewerInfoPreview = ReviewerInfoPreview.instance;
        lambda = new i0.r_2(reviewerInfoPreview, false, 1952560474);
    }
}
