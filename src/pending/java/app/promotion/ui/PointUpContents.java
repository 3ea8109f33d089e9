/*
 * Builds two i0.r_2 wrappers once, when the class loads: one for the PointUpHeaderContent header,
 * and one for PointSurface, which draws that header inside a TravelSurface.
 */
package app.promotion.ui;

public abstract class PointUpContents {

    public static final i0.r_2 pointUpHeaderContent;
    public static final i0.r_2 pointUpSurface;

    static {
        PointUpHeaderContent headerContent = PointUpHeaderContent.instance;
        pointUpHeaderContent = new i0.r_2(headerContent, false, -706364547);

        PointSurface pointSurface = PointSurface.instance;
        pointUpSurface = new i0.r_2(pointSurface, false, 1009381082);
    }
}
