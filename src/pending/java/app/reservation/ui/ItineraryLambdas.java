/*
 * Holds eight shared constants, each built once in the static block by passing a singleton from
 * another class, false and a distinct integer to the i0.r_2 constructor. Reading any field
 * initialises all eight source classes in the listed order.
 */
package app.reservation.ui;

public abstract class ItineraryLambdas {
    /**
     * Fields are final and assigned only in the static block below, so the same object is returned
     * on every read.
     */
    public static final i0.r_2 itineraryLambda1;
    public static final i0.r_2 itineraryLambda2;
    public static final i0.r_2 itineraryLambda3;
    public static final i0.r_2 itineraryLambda4;
    public static final i0.r_2 itineraryLambda5;
    public static final i0.r_2 itineraryLambda6;
    public static final i0.r_2 itineraryLambda7;
    public static final i0.r_2 itineraryLambda8;

    static {
        QrCodeSheetContent qrCodeSheetContent = QrCodeSheetContent.INSTANCE;
        itineraryLambda1 = new i0.r_2(qrCodeSheetContent, false, -394765612);
        DefaultSurfaceContent defaultSurfaceContent = DefaultSurfaceContent.INSTANCE;
        itineraryLambda2 = new i0.r_2(defaultSurfaceContent, false, -1293590057);
        QrCodeSheetContent2 qrCodeSheetContent2 = QrCodeSheetContent2.instance;
        itineraryLambda3 = new i0.r_2(qrCodeSheetContent2, false, 22211336);
        SecondarySurfaceLambda secondarySurfaceLambda = SecondarySurfaceLambda.instance;
        itineraryLambda4 = new i0.r_2(secondarySurfaceLambda, false, 642504395);
        QrCodeSheetContent3 qrCodeSheetContent3 = QrCodeSheetContent3.INSTANCE;
        itineraryLambda5 = new i0.r_2(qrCodeSheetContent3, false, -629988960);
        PlainSurfaceLambda plainSurfaceLambda = PlainSurfaceLambda.instance;
        itineraryLambda6 = new i0.r_2(plainSurfaceLambda, false, -2093939587);
        QrCodeSheetContent4 qrCodeSheetContent4 = QrCodeSheetContent4.instance;
        itineraryLambda7 = new i0.r_2(qrCodeSheetContent4, false, 1282314732);
        // FooterSurfaceLambda.INSTANCE is wrapped here, and that class in turn reads
        // itineraryLambda7 at draw time, so the two refer to each other in both directions.
        FooterSurfaceLambda footerSurfaceLambda = FooterSurfaceLambda.INSTANCE;
        itineraryLambda8 = new i0.r_2(footerSurfaceLambda, false, -770602999);
    }
}
