/*
 * Builds one shared i0.r_2 wrapper around TravelTextPreview.INSTANCE, with false and a fixed key,
 * when the class is first initialized.
 */
package app.design.sheets;

public abstract class TravelTextPreviewCache {
    public static final i0.r_2 previewLambda;

    static {
        TravelTextPreview travelTextPreview = TravelTextPreview.INSTANCE;
        previewLambda = new i0.r_2(travelTextPreview, false, 787310199);
    }
}
