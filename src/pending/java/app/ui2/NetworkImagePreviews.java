/*
 * Wraps four preview singletons, each with false and its own fixed int: ImagePluginRegistrar as
 * imageA, then the GLIDE, COIL and FRESCO NetworkImage previews as imageB to imageD.
 */
package app.ui2;

public abstract class NetworkImagePreviews {
    public static final i0.r_2 imageA = new i0.r_2(ImagePluginRegistrar.instance, false, 583369873);
    public static final i0.r_2 imageB = new i0.r_2(NetworkImageAgodaPreview.instance, false, -409955837);
    public static final i0.r_2 imageC = new i0.r_2(NetworkImageCoilPreview.instance, false, -135246209);
    public static final i0.r_2 imageD = new i0.r_2(NetworkImageFrescoPreview.instance, false, 870213064);
}
