/*
 * Holds one shared i0.r_2 built from the ProviderDetailReviewGuestPreview singleton.
 */
package app.review.ui2;

public abstract class FilterSheetPreviews {

    public static final i0.r_2 sheetPreview = new i0.r_2(ProviderDetailReviewGuestPreview.INSTANCE, false, 807882288);
}
