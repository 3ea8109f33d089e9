/*
 * Holds eleven shared i0.r_2 values. Each one is built from the singleton of one content class,
 * the flag false and its own integer key. They are created once when the class is first loaded, so
 * every reader gets the same objects. The static block is the only place they are assigned, and
 * lambda1 to lambda11 follow the order of that block rather than the order of the field
 * declarations.
 */
package app.reservation.ui;

public abstract class ComposableLambdaCache2 {
    public static final i0.r_2 lambda1;
    public static final i0.r_2 lambda10;
    public static final i0.r_2 lambda11;
    public static final i0.r_2 lambda2;
    public static final i0.r_2 lambda3;
    public static final i0.r_2 lambda4;
    public static final i0.r_2 lambda5;
    public static final i0.r_2 lambda6;
    public static final i0.r_2 lambda7;
    public static final i0.r_2 lambda8;
    public static final i0.r_2 lambda9;

    static {
        // Each singleton is read into a local and then wrapped. The class is abstract and exposes
        // only static members, so it is never instantiated.
        ReservationLoadingContent loadingContent = ReservationLoadingContent.instance;
        // Entries can be reordered freely, as long as each field keeps its own content object and
        // key together.
        lambda1 = new i0.r_2(loadingContent, false, 896833084);
        MoneyPreview moneyPreview = MoneyPreview.INSTANCE;
        lambda2 = new i0.r_2(moneyPreview, false, 1288229230);
        SurfaceDContent surfaceDContent = SurfaceDContent.INSTANCE;
        lambda3 = new i0.r_2(surfaceDContent, false, 1421751435);
        PlaceholderContent placeholderContent = PlaceholderContent.instance;
        lambda4 = new i0.r_2(placeholderContent, false, 1833512132);
        SurfaceHost surfaceHost = SurfaceHost.instance;
        lambda5 = new i0.r_2(surfaceHost, false, -412239519);
        ReservationContentHolder reservationContentHolder = ReservationContentHolder.instance;
        lambda6 = new i0.r_2(reservationContentHolder, false, 724814888);
        EmptySurface emptySurface = EmptySurface.instance;
        lambda7 = new i0.r_2(emptySurface, false, 569035947);
        TourTypeContent tourTypeContent = TourTypeContent.instance;
        lambda8 = new i0.r_2(tourTypeContent, false, -891249243);
        SurfacePreview surfacePreview = SurfacePreview.instance;
        lambda9 = new i0.r_2(surfacePreview, false, -270956184);
        RoutePageLambda routePageLambda = RoutePageLambda.INSTANCE;
        lambda10 = new i0.r_2(routePageLambda, false, 539447352);
        SurfaceJContent surfaceJContent = SurfaceJContent.INSTANCE;
        lambda11 = new i0.r_2(surfaceJContent, false, -1706304299);
    }
}
