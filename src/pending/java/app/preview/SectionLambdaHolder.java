/*
 * Holds four static i0.r_2 wrappers. surfaceLambdaN wraps SurfaceLambdaK, which draws
 * sustainabilityLambda in a TravelSurface; surfaceLambdaD wraps SurfaceLambdaM, which does the
 * same with sustainabilitySectionLambda.
 */
package app.preview;

public abstract class SectionLambdaHolder {
    public static final i0.r_2 sustainabilityLambda = new i0.r_2(SustainabilityLambda.INSTANCE, false, 1491516372);
    public static final i0.r_2 surfaceLambdaN = new i0.r_2(SurfaceLambdaK.INSTANCE, false, -670177231);
    public static final i0.r_2 sustainabilitySectionLambda = new i0.r_2(SustainabilitySectionLambda.INSTANCE, false, 360937059);
    public static final i0.r_2 surfaceLambdaD = new i0.r_2(SurfaceLambdaM.INSTANCE, false, 441658432);
}
