/*
 * Holds two i0.r_2 values built once at class initialization, one around MediaOptionSheetContent2
 * and one around SurfaceContent, each with false and a fixed int key.
 */
package app.review.ui;

public abstract class MediaSheetLambdas {
    public static final i0.r_2 mediaOptionSheetLambda;
    public static final i0.r_2 surfaceLambda;

    static {
        MediaOptionSheetContent2 instance = MediaOptionSheetContent2.INSTANCE;
        mediaOptionSheetLambda = new i0.r_2(instance, false, 254372423);
        SurfaceContent instance2 = SurfaceContent.INSTANCE;
        surfaceLambda = new i0.r_2(instance2, false, -1538232310);
    }
}
