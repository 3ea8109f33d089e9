/*
 * Builds two shared i0.r_2 wrappers once, when the class initializes: one around PriceRangePreview
 * and one around FilterSurfacePreview.
 */
package app.search.ui;

public abstract class FilterPreviewHolder {
    public static final i0.r_2 pricePreviewLambda;
    public static final i0.r_2 filterPreviewLambda;

    static {
        pricePreviewLambda = new i0.r_2(PriceRangePreview.INSTANCE, false, -451293744);
        filterPreviewLambda = new i0.r_2(FilterSurfacePreview.INSTANCE, false, 1563101869);
    }
}
