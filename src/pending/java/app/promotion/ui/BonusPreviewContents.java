/*
 * Builds five i0.r_2 wrappers once, when the class loads, each around one singleton content with
 * false and its own fixed int. bonusSheetFooter wraps EmptySurfaceContent, which draws
 * bonusSheetDetail inside a TravelSurface, so the footer's output depends on the
 * BranoNexDetailSheetContent wrapper built just before it.
 */
package app.promotion.ui;

public abstract class BonusPreviewContents {

    public static final i0.r_2 branoNexInfoSheet;
    public static final i0.r_2 branoNexSheet;
    public static final i0.r_2 bonusSheetContent;
    public static final i0.r_2 bonusSheetDetail;
    public static final i0.r_2 bonusSheetFooter;

    static {
        BranoNexLogoItem logoItem = BranoNexLogoItem.instance;
        branoNexInfoSheet = new i0.r_2(logoItem, false, 580258184);

        LevelTitleItem levelTitleItem = LevelTitleItem.INSTANCE;
        branoNexSheet = new i0.r_2(levelTitleItem, false, -905941967);

        NetworkImageContent networkImageContent = NetworkImageContent.instance;
        bonusSheetContent = new i0.r_2(networkImageContent, false, 338679420);

        BranoNexDetailSheetContent detailSheetContent = BranoNexDetailSheetContent.instance;
        bonusSheetDetail = new i0.r_2(detailSheetContent, false, -1107565938);

        EmptySurfaceContent emptySurfaceContent = EmptySurfaceContent.instance;
        bonusSheetFooter = new i0.r_2(emptySurfaceContent, false, 269052843);
    }
}
