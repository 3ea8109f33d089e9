/*
 * Creates ten r_2 holders once at class load, each wrapping one preview lambda singleton with
 * false and a fixed integer. The holders alternate between the OtherInfo previews and the
 * SurfaceVariant previews, and every reference to a field shares the same holder instance.
 */
package app.preview;

import i0.r_2;

public abstract class ComposableLambdas {
    public static final r_2 lambda1 = new r_2(OtherInfoTagsPreview.INSTANCE, false, 936754104);
    public static final r_2 lambda2 = new r_2(SurfaceVariantAPreview.INSTANCE, false, -1308997547);
    public static final r_2 lambda3 = new r_2(OtherInfoEmptyTagsPreview.INSTANCE, false, -1546090456);
    public static final r_2 lambda4 = new r_2(SurfaceVariantCPreview.INSTANCE, false, 1850052395);
    public static final r_2 lambda5 = new r_2(OtherInfoNoTagsPreview.INSTANCE, false, -338172281);
    public static final r_2 lambda6 = new r_2(SurfaceVariantEPreview.INSTANCE, false, -1236996726);
    public static final r_2 lambda7 = new r_2(OtherInfoPartialTagsPreview.INSTANCE, false, 869745894);
    public static final r_2 lambda8 = new r_2(SurfaceVariantGPreview.INSTANCE, false, -29078551);
    public static final r_2 lambda9 = new r_2(OtherInfoBlankPreview.INSTANCE, false, 2077664069);
    public static final r_2 lambda10 = new r_2(SurfaceVariantIPreview.INSTANCE, false, 1178839624);
}
