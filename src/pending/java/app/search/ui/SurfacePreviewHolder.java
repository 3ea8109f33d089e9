/*
 * Creates four shared i0.r_2 wrappers at class initialization. surfaceLambdaB wraps
 * TravelSurfaceLambda, which draws surfaceLambdaA (PriceRangeFilterScreenLambda) in a
 * TravelSurface. surfaceLambdaD wraps SurfaceStateLambda, which does the same with surfaceLambdaC
 * (PriceRangeBottomBarLambda).
 */
package app.search.ui;

public abstract class SurfacePreviewHolder {
    public static final i0.r_2 surfaceLambdaA;
    public static final i0.r_2 surfaceLambdaB;
    public static final i0.r_2 surfaceLambdaC;
    public static final i0.r_2 surfaceLambdaD;

    static {
        surfaceLambdaA = new i0.r_2(PriceRangeFilterScreenLambda.INSTANCE, false, 809719904);
        surfaceLambdaB = new i0.r_2(TravelSurfaceLambda.INSTANCE, false, -1592526851);
        surfaceLambdaC = new i0.r_2(PriceRangeBottomBarLambda.INSTANCE, false, -622277066);
        surfaceLambdaD = new i0.r_2(SurfaceStateLambda.INSTANCE, false, -2077482439);
    }
}
