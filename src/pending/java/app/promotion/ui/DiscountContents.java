/*
 * Builds four i0.r_2 wrappers once, when the class loads. They come in pairs:
 * DiscountSurfaceContent draws discountBalloonContent in a surface, and DiscountSurfaceWrapper
 * draws discountBreakdownContent in a surface.
 */
package app.promotion.ui;

public abstract class DiscountContents {

    public static final i0.r_2 discountBalloonContent;
    public static final i0.r_2 discountSurfaceContent;
    public static final i0.r_2 discountBreakdownContent;
    public static final i0.r_2 discountWrapperContent;

    static {
        // The balloon and breakdown fields are the inner contents that the two surface classes
        // read back from here when they are invoked.
        BonvoyBalloonContent balloonContent = BonvoyBalloonContent.instance;
        discountBalloonContent = new i0.r_2(balloonContent, false, -1899740394);

        DiscountSurfaceContent surfaceContent = DiscountSurfaceContent.instance;
        discountSurfaceContent = new i0.r_2(surfaceContent, false, -1766218189);

        DiscountBreakdownContent breakdownContent = DiscountBreakdownContent.instance;
        discountBreakdownContent = new i0.r_2(breakdownContent, false, -1887461651);

        DiscountSurfaceWrapper wrapperContent = DiscountSurfaceWrapper.instance;
        discountWrapperContent = new i0.r_2(wrapperContent, false, 1873325770);
    }
}
