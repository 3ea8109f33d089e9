/*
 * Builds three i0.r_2 wrappers once, when the class loads. pointWrapperContent holds
 * PointSurfaceContent, which draws pointSurfaceContent, the PointBreakdownContent wrapper, inside
 * a TravelSurface.
 */
package app.promotion.ui;

public abstract class PointContents {

    public static final i0.r_2 pointBreakdownContent;
    public static final i0.r_2 pointSurfaceContent;
    public static final i0.r_2 pointWrapperContent;

    static {
        // pointBreakdownContent wraps LazySpacerItem, not PointBreakdownContent.
        LazySpacerItem lazySpacer = LazySpacerItem.INSTANCE;
        pointBreakdownContent = new i0.r_2(lazySpacer, false, -281685140);

        PointBreakdownContent breakdownItem = PointBreakdownContent.instance;
        pointSurfaceContent = new i0.r_2(breakdownItem, false, -558179811);

        PointSurfaceContent surfaceItem = PointSurfaceContent.instance;
        pointWrapperContent = new i0.r_2(surfaceItem, false, 1575093882);
    }
}
