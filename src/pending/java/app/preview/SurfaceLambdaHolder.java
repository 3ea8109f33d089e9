/*
 * Holds two static i0.r_2 wrappers; SurfaceWithContentLambda, wrapped by surfaceLambdaB, draws
 * surfaceLambdaA inside a TravelSurface.
 */
package app.preview;

public abstract class SurfaceLambdaHolder {
    public static final i0.r_2 surfaceLambdaA = new i0.r_2(ReviewAndDescriptionPreview.INSTANCE, false, -1468110772);
    public static final i0.r_2 surfaceLambdaB = new i0.r_2(SurfaceWithContentLambda.INSTANCE, false, 424609769);
}
