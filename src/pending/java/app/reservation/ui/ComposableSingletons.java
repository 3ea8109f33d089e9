/*
 * Holds two shared surface wrappers, each built once in the static initializer around a stateless
 * singleton with a fixed key.
 */
package app.reservation.ui;

public abstract class ComposableSingletons {
    public static final i0.r_2 surfaceLambda1;
    public static final i0.r_2 surfaceLambda2;

    static {
        WebViewFooterLambda webViewFooterLambda = WebViewFooterLambda.INSTANCE;
        // This is the body that SurfaceBContent places inside its surface.
        surfaceLambda1 = new i0.r_2(webViewFooterLambda, false, 992772276);
        SurfaceBContent surfaceBContent = SurfaceBContent.INSTANCE;
        // Wraps SurfaceBContent, which in turn reads surfaceLambda1 when it runs.
        surfaceLambda2 = new i0.r_2(surfaceBContent, false, 556880081);
    }
}
