/*
 * Builds two i0.r_2 wrappers once, when the class loads: one around PointUpCardsContent.INSTANCE,
 * and one around PointSurfaceWrapper, which draws the first inside a TravelSurface.
 */
package app.promotion.ui;

public abstract class PointUpSurfaceContents {

    public static final i0.r_2 pointUpSurfaceContent;
    public static final i0.r_2 pointUpSurfaceWrapper;

    static {
        PointUpCardsContent cardsContent = PointUpCardsContent.INSTANCE;
        pointUpSurfaceContent = new i0.r_2(cardsContent, false, 296571741);

        PointSurfaceWrapper wrapperItem = PointSurfaceWrapper.instance;
        pointUpSurfaceWrapper = new i0.r_2(wrapperItem, false, 1327742266);
    }
}
