/*
 * Creates two static i0.r_2 holders at class initialization, around FaqScreen.instance and
 * SurfacePreview.instance, each with false and its own key.
 */
package app.preview;

public abstract class SurfacePreviewLambdas {
    public static final i0.r_2 surfaceLambda1;
    public static final i0.r_2 surfaceLambda2;

    static {
        FaqScreen faqScreen = FaqScreen.instance;
        surfaceLambda1 = new i0.r_2(faqScreen, false, 1143238596);
        SurfacePreview surfacePreview = SurfacePreview.instance;
        surfaceLambda2 = new i0.r_2(surfacePreview, false, 1276760801);
    }
}
