/*
 * Holds seven static i0.r_2 values, built once at class load from singletons such as ArcDrawer and
 * ProviderMapContent, each with false and its own fixed int.
 */
package app.provider;

public abstract class ScreenLambdaCacheB {
    public static final i0.r_2 lambdaA;
    public static final i0.r_2 lambdaB;
    public static final i0.r_2 lambdaC;
    public static final i0.r_2 lambdaD;
    public static final i0.r_2 lambdaE;
    public static final i0.r_2 lambdaF;
    public static final i0.r_2 lambdaG;

    static {
        // Assigned only in this block; the fields are final, so each holds the same object for the
        // life of the class.
        lambdaA = new i0.r_2(ArcDrawer.INSTANCE, false, -1171902536);
        lambdaB = new i0.r_2(AccessInfoSection.INSTANCE, false, -1591912007);
        lambdaC = new i0.r_2(DefaultSurface.INSTANCE, false, 1506988886);
        lambdaD = new i0.r_2(AccessInfoCardContent.INSTANCE, false, 633019167);
        lambdaE = new i0.r_2(SurfaceWithHeaderPreview.INSTANCE, false, -2085300958);
        lambdaF = new i0.r_2(ProviderMapContent.INSTANCE, false, 2107389807);
        lambdaG = new i0.r_2(SurfaceWithLambdaHPreview.INSTANCE, false, 1951610866);
    }
}
