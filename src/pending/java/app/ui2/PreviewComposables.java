/*
 * Assigns four wrapped preview functions in one static block: a vertical spacer, two sheet
 * contents and SurfacePreview, each with false and its own fixed int.
 */
package app.ui2;

public abstract class PreviewComposables {
    public static final i0.r_2 overlayLambda;
    public static final i0.r_2 plainLambda;
    public static final i0.r_2 primaryLambda;
    public static final i0.r_2 surfaceLambda;

    static {
        VerticalSpacerItem verticalSpacerItem = VerticalSpacerItem.INSTANCE;
        plainLambda = new i0.r_2(verticalSpacerItem, false, 1203160364);
        primaryLambda = new i0.r_2(PlaceholderSheetContent.instance, false, 1027986307);
        surfaceLambda = new i0.r_2(RoomFacilitiesSheetContent.instance, false, 542688991);
        // SurfacePreview draws surfaceLambda inside a surface, so overlayLambda nests the room
        // facilities sheet one level deeper.
        overlayLambda = new i0.r_2(SurfacePreview.instance, false, -1703062660);
    }
}
