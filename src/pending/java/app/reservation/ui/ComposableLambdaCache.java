/*
 * Keeps four composable contents that are built once when the class initializes and then shared
 * from static fields by every caller.
 */
package app.reservation.ui;

public abstract class ComposableLambdaCache {

    public static final i0.r_2 columnContent;

    public static final i0.r_2 emptySurfaceContent;

    public static final i0.r_2 routeInfoContent;

    public static final i0.r_2 surfaceCContent;

    static {
        ColumnComposable columnComposable = ColumnComposable.INSTANCE;
        columnContent = new i0.r_2(columnComposable, false, 1288289819);
        EmptySurfaceContent2 emptySurfaceContent2 = EmptySurfaceContent2.INSTANCE;
        emptySurfaceContent = new i0.r_2(emptySurfaceContent2, false, 754109944);
        RouteInfoColumn routeInfoColumn = RouteInfoColumn.INSTANCE;
        routeInfoContent = new i0.r_2(routeInfoColumn, false, 1921324382);
        SurfaceCContent surfaceCContentLambda = SurfaceCContent.INSTANCE;
        surfaceCContent = new i0.r_2(surfaceCContentLambda, false, 1387144507);
    }
}
