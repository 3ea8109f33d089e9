/*
 * Builds two i0.r_2 wrappers once, when the class loads: one around BranoNexInfoSheetContent, and
 * one around BonusSurfaceContent, which draws bonusInfoContent inside a surface.
 */
package app.promotion.ui;

public abstract class BonusContents {

    public static final i0.r_2 bonusInfoContent;
    public static final i0.r_2 bonusDetailContent;

    static {
        BranoNexInfoSheetContent sheetContent = BranoNexInfoSheetContent.instance;
        bonusInfoContent = new i0.r_2(sheetContent, false, -105943267);

        BonusSurfaceContent surfaceContent = BonusSurfaceContent.instance;
        bonusDetailContent = new i0.r_2(surfaceContent, false, -25221894);
    }
}
