/*
 * Holds eight static i0.r_2 wrappers, each created once when the class initializes. Each pairs the
 * shared INSTANCE of a content class with a false flag and its own integer key. The numeric
 * suffixes of the field names do not match the declaration order, so look fields up by name.
 */
package app.provider;

public abstract class PreviewLambdaCache {
    public static final i0.r_2 cachedLambda4 = new i0.r_2(SurfacePreviewE.INSTANCE, false, 1083277687);
    public static final i0.r_2 cachedLambda7 = new i0.r_2(RoomNameLambda.INSTANCE, false, 1253236843);
    public static final i0.r_2 cachedLambda1 = new i0.r_2(RoomFeaturesPreview.INSTANCE, false, -1661830898);
    public static final i0.r_2 cachedLambda6 = new i0.r_2(EmptySurfaceLambda.INSTANCE, false, -2040388881);
    public static final i0.r_2 cachedLambda5 = new i0.r_2(RoomDescriptionPreview.INSTANCE, false, 538832786);
    public static final i0.r_2 cachedLambda8 = new i0.r_2(GenericSurfaceLambda.INSTANCE, false, 1416039342);
    public static final i0.r_2 cachedLambda3 = new i0.r_2(FeatureItemPreview.INSTANCE, false, 52107162);
    public static final i0.r_2 cachedLambda2 = new i0.r_2(SurfacePreviewC.INSTANCE, false, 2005380241);
}
