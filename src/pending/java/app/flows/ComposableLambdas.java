/*
 * Builds four shared i0.r_2 wrappers once, at class load. Each wraps a singleton content object,
 * passing false and a fixed integer key; SurfaceContent renders placeholderLambda, which wraps
 * ReviewListPlaceholder.
 */
package app.flows;

public abstract class ComposableLambdas {
    public static final i0.r_2 loadingLambda;
    public static final i0.r_2 emptyLambda;
    public static final i0.r_2 placeholderLambda;
    public static final i0.r_2 surfaceLambda;

    static {
        loadingLambda = new i0.r_2(FailureImagePlaceholder.instance, false, 803155183);
        emptyLambda = new i0.r_2(LoadingItemContent.instance, false, -1040417296);
        placeholderLambda = new i0.r_2(ReviewListPlaceholder.instance, false, -785398874);
        surfaceLambda = new i0.r_2(SurfaceContent.instance, false, -124892029);
    }
}
