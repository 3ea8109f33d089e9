/*
 * Builds, once at class load, a wrapper around each cancel-select preview singleton, pairing it
 * with false and its own int constant. The fields come in pairs: each surface slot preview reads
 * the field defined just before its own. So SurfaceSlotAPreview draws sampleBookingLambda,
 * SurfaceSlotCPreview draws bookingCardLambda, SurfaceSlotEPreview draws roomListLambda and
 * SurfaceSlotGPreview draws cancelStep1TopAppBarLambda, each inside a TravelSurface.
 */
package app.cancelcharge;

// Composable lambda instances shared by the cancel select previews.
public abstract class PreviewLambdas {
    public static final i0.r_2 sampleBookingLambda;
    public static final i0.r_2 surfaceSlotALambda;
    public static final i0.r_2 bookingCardLambda;
    public static final i0.r_2 surfaceSlotCLambda;
    public static final i0.r_2 roomListLambda;
    public static final i0.r_2 surfaceSlotELambda;
    public static final i0.r_2 cancelStep1TopAppBarLambda;
    public static final i0.r_2 surfaceSlotGLambda;

    static {
        SampleBookingPreview sampleBookingPreview = SampleBookingPreview.INSTANCE;
        sampleBookingLambda = new i0.r_2(sampleBookingPreview, false, 502020711);
        SurfaceSlotAPreview surfaceSlotAPreview = SurfaceSlotAPreview.INSTANCE;
        surfaceSlotALambda = new i0.r_2(surfaceSlotAPreview, false, -396803734);
        BookingCardPreview bookingCardPreview = BookingCardPreview.INSTANCE;
        bookingCardLambda = new i0.r_2(bookingCardPreview, false, 318103738);
        SurfaceSlotCPreview surfaceSlotCPreview = SurfaceSlotCPreview.INSTANCE;
        surfaceSlotCLambda = new i0.r_2(surfaceSlotCPreview, false, -1775650281);
        RoomListPreview roomListPreview = RoomListPreview.INSTANCE;
        roomListLambda = new i0.r_2(roomListPreview, false, 1555814240);
        SurfaceSlotEPreview surfaceSlotEPreview = SurfaceSlotEPreview.INSTANCE;
        surfaceSlotELambda = new i0.r_2(surfaceSlotEPreview, false, -2118859997);
        CancelStep1TopAppBarPreview cancelStep1TopAppBarPreview = CancelStep1TopAppBarPreview.INSTANCE;
        cancelStep1TopAppBarLambda = new i0.r_2(cancelStep1TopAppBarPreview, false, -848957629);
        SurfaceSlotGPreview surfaceSlotGPreview = SurfaceSlotGPreview.INSTANCE;
        surfaceSlotGLambda = new i0.r_2(surfaceSlotGPreview, false, 1393091936);
    }
}
