/*
 * Holds seven shared wrappers, each built once in the static initializer by passing a preview
 * singleton, false and its own int key to i0.r_2. The surface previews read three of these fields
 * while they run: SurfacePreview uses sectionLambda, which wraps the empty-list section,
 * SurfaceDefaultPreview uses starSelectLambda and SecondarySurfacePreview uses roomTypeLambda. In
 * turn surfaceLambda, surfaceDefaultLambda and secondarySurfaceLambda wrap those three surface
 * previews.
 */
package app.design.sheets;

public abstract class PreviewLambdas {
    public static final i0.r_2 labelMediumLambda;
    public static final i0.r_2 roomTypeLambda;
    public static final i0.r_2 sectionLambda;
    public static final i0.r_2 secondarySurfaceLambda;
    public static final i0.r_2 starSelectLambda;
    public static final i0.r_2 surfaceDefaultLambda;
    public static final i0.r_2 surfaceLambda;

    static {
        LabelMediumPreview labelMediumPreview = LabelMediumPreview.INSTANCE;
        labelMediumLambda = new i0.r_2(labelMediumPreview, false, -1361596258);
        EmptyListSectionPreview emptyListSectionPreview = EmptyListSectionPreview.INSTANCE;
        // Despite its name, this field wraps EmptyListSectionPreview, the one SurfacePreview
        // places inside its surface.
        sectionLambda = new i0.r_2(emptyListSectionPreview, false, 461906492);
        SurfacePreview surfacePreview = SurfacePreview.INSTANCE;
        surfaceLambda = new i0.r_2(surfacePreview, false, 2003504601);
        PostReviewStarSelectPreview postReviewStarSelectPreview = PostReviewStarSelectPreview.INSTANCE;
        starSelectLambda = new i0.r_2(postReviewStarSelectPreview, false, -569119440);
        SurfaceDefaultPreview surfaceDefaultPreview = SurfaceDefaultPreview.INSTANCE;
        surfaceDefaultLambda = new i0.r_2(surfaceDefaultPreview, false, 1778850829);
        RoomTypePreview roomTypePreview = RoomTypePreview.INSTANCE;
        roomTypeLambda = new i0.r_2(roomTypePreview, false, 867459597);
        SecondarySurfacePreview secondarySurfacePreview = SecondarySurfacePreview.INSTANCE;
        secondarySurfaceLambda = new i0.r_2(secondarySurfacePreview, false, 1173830314);
    }
}
