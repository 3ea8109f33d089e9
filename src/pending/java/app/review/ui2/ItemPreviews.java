/*
 * Holds one shared i0.r_2 built from the ProviderReviewPreview3 singleton.
 */
package app.review.ui2;

public abstract class ItemPreviews {

    public static final i0.r_2 itemPreview = new i0.r_2(ProviderReviewPreview3.INSTANCE, false, 1939860392);
}
