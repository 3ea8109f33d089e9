/*
 * Holds two static i0.r_2 values built at class load around the DateRoomGuestPanelPreview and
 * SurfacePreviewB singletons; SurfacePreviewB in turn draws firstLambda inside a TravelSurface.
 */
package app.provider;

public abstract class PreviewLambdaHolderB {

    public static final i0.r_2 firstLambda;
    public static final i0.r_2 secondLambda;

    static {
        DateRoomGuestPanelPreview dateRoomGuestPanelPreview = DateRoomGuestPanelPreview.instance;
        firstLambda = new i0.r_2(dateRoomGuestPanelPreview, false, 1810739267);
        SurfacePreviewB surfacePreviewB = SurfacePreviewB.instance;
        secondLambda = new i0.r_2(surfacePreviewB, false, 845215110);
    }
}
