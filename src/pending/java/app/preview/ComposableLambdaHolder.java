/*
 * Holds sixteen static i0.r_2 values, each built from a singleton Function2 INSTANCE, the flag
 * false and its own int constant; all sixteen constants differ. The values are created once, when
 * the class initialises, and every reader shares them. The class is abstract, so it cannot be
 * instantiated directly.
 */
package app.preview;

public abstract class ComposableLambdaHolder {
    public static final i0.r_2 lambdaA = new i0.r_2(AttractionsHeaderItem.headerItem, false, -342057361);
    public static final i0.r_2 lambdaB = new i0.r_2(ProviderReviewSpacerItem.INSTANCE, false, 1258280106);
    public static final i0.r_2 lambdaC = new i0.r_2(AccessInfoBottomSheetPreview.INSTANCE, false, -681610429);
    public static final i0.r_2 lambdaD = new i0.r_2(TravelSurfacePreview.INSTANCE, false, -2145561056);
    public static final i0.r_2 lambdaE = new i0.r_2(AccessInfoSectionPreview.INSTANCE, false, 1215294388);
    public static final i0.r_2 lambdaF = new i0.r_2(TravelSurfacePreview2.INSTANCE, false, -878459631);
    public static final i0.r_2 lambdaG = new i0.r_2(AccessInfoSectionPreview2.INSTANCE, false, 58563668);
    public static final i0.r_2 lambdaH = new i0.r_2(TravelSurfacePreview4.INSTANCE, false, -423301481);
    /**
     * lambdaI holds AccessInfoSectionLambda.INSTANCE, the access-info section drawn with its two
     * fixed strings.
     */
    public static final i0.r_2 lambdaI = new i0.r_2(AccessInfoSectionLambda.INSTANCE, false, 238460500);
    public static final i0.r_2 lambdaJ = new i0.r_2(SurfaceAltIPreview.INSTANCE, false, -36030249);
    public static final i0.r_2 lambdaK = new i0.r_2(BottomSheetAccessInfoPreview.INSTANCE, false, -158515788);
    public static final i0.r_2 lambdaL = new i0.r_2(SurfaceAltKPreview.INSTANCE, false, -77794415);
    public static final i0.r_2 lambdaM = new i0.r_2(BottomSheetLeisureSpotsPreview.INSTANCE, false, 901419066);
    public static final i0.r_2 lambdaN = new i0.r_2(SurfaceAltMPreview.INSTANCE, false, -891185667);
    public static final i0.r_2 lambdaO = new i0.r_2(BottomSheetNearbyAttrPreview.INSTANCE, false, 634883766);
    public static final i0.r_2 lambdaP = new i0.r_2(SurfaceAltOPreview.INSTANCE, false, 360393017);
}
