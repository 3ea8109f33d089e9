/*
 * Builds one shared i0.r_2 wrapper around PlaceholderContent.instance, with false and a fixed key,
 * when the class is first initialized.
 */
package app.design.sheets;

public abstract class TermsPreviewCache {
    public static final i0.r_2 previewLambda;

    static {
        PlaceholderContent placeholderContent = PlaceholderContent.instance;
        previewLambda = new i0.r_2(placeholderContent, false, -385089894);
    }
}
