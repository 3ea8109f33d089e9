/*
 * Builds thirteen static i0.r_2 values once, when the class is first initialized. Each is made
 * from a different singleton's INSTANCE, the flag false and its own int key. The fields are final,
 * so after initialization other code reads these shared holders rather than creating new ones, and
 * each holder keeps the same key.
 */
package app.preview;

public abstract class ComposableLambdas2 {
    /**
     * previewLambda1 to previewLambda13 are each assigned exactly once in the static block below,
     * in field order, and are non-null once the class has finished initializing.
     */
    public static final i0.r_2 previewLambda1;
    public static final i0.r_2 previewLambda2;
    public static final i0.r_2 previewLambda3;
    public static final i0.r_2 previewLambda4;
    public static final i0.r_2 previewLambda5;
    public static final i0.r_2 previewLambda6;
    public static final i0.r_2 previewLambda7;
    public static final i0.r_2 previewLambda8;
    public static final i0.r_2 previewLambda9;
    public static final i0.r_2 previewLambda10;
    public static final i0.r_2 previewLambda11;
    public static final i0.r_2 previewLambda12;
    public static final i0.r_2 previewLambda13;

    static {
        // Each pair of lines reads one singleton and wraps it. All thirteen keys differ, so give
        // any new entry a key distinct from these.
        SpacerItem spacerItem = SpacerItem.INSTANCE;
        previewLambda1 = new i0.r_2(spacerItem, false, 1411920402);
        ParkingInfoLambda parkingInfoLambda = ParkingInfoLambda.INSTANCE;
        previewLambda2 = new i0.r_2(parkingInfoLambda, false, -262745866);
        SurfaceSlotLambda6 surfaceSlotLambda6 = SurfaceSlotLambda6.INSTANCE;
        previewLambda3 = new i0.r_2(surfaceSlotLambda6, false, -1717951239);
        FacilityInfoPreviewFull facilityInfoPreviewFull = FacilityInfoPreviewFull.INSTANCE;
        previewLambda4 = new i0.r_2(facilityInfoPreviewFull, false, 341253928);
        SurfacePreviewWithDefault surfacePreviewWithDefault = SurfacePreviewWithDefault.INSTANCE;
        previewLambda5 = new i0.r_2(surfacePreviewWithDefault, false, 1717872709);
        FacilityInfoPreviewShort facilityInfoPreviewShort = FacilityInfoPreviewShort.INSTANCE;
        previewLambda6 = new i0.r_2(facilityInfoPreviewShort, false, 1080445864);
        SurfacePreviewAlt surfacePreviewAlt = SurfacePreviewAlt.INSTANCE;
        previewLambda7 = new i0.r_2(surfacePreviewAlt, false, 805955115);
        FacilityInfoPreviewMinimal facilityInfoPreviewMinimal = FacilityInfoPreviewMinimal.INSTANCE;
        previewLambda8 = new i0.r_2(facilityInfoPreviewMinimal, false, 2018977479);
        SurfacePreviewHighlight surfacePreviewHighlight = SurfacePreviewHighlight.INSTANCE;
        previewLambda9 = new i0.r_2(surfacePreviewHighlight, false, 1744486730);
        FacilityInfoLambda facilityInfoLambda = FacilityInfoLambda.INSTANCE;
        previewLambda10 = new i0.r_2(facilityInfoLambda, false, -1337458202);
        SurfaceSlotLambda3 surfaceSlotLambda3 = SurfaceSlotLambda3.INSTANCE;
        previewLambda11 = new i0.r_2(surfaceSlotLambda3, false, -1611948951);
        FacilitiesAndServicesSheet facilitiesAndServicesSheet = FacilitiesAndServicesSheet.INSTANCE;
        previewLambda12 = new i0.r_2(facilitiesAndServicesSheet, false, 1493116343);
        SurfaceSlotLambda4 surfaceSlotLambda4 = SurfaceSlotLambda4.INSTANCE;
        // previewLambda13 is the last assignment; a field added above needs its own line here,
        // because a static final field left unassigned does not compile.
        previewLambda13 = new i0.r_2(surfaceSlotLambda4, false, -2141344108);
    }
}
