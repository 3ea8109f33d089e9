/*
 * Builds two static i0.r_2 wrappers once: previewSurface around CouponPagePreview and
 * previewSurfaceAlt around SurfaceContentOne, each with its own key.
 */
package app.reservation.ui;

public abstract class SurfacePreviews {
    public static final i0.r_2 previewSurface;
    public static final i0.r_2 previewSurfaceAlt;

    static {
        CouponPagePreview instance = CouponPagePreview.INSTANCE;
        previewSurface = new i0.r_2(instance, false, -242410362);
        SurfaceContentOne instance2 = SurfaceContentOne.INSTANCE;
        previewSurfaceAlt = new i0.r_2(instance2, false, -776590237);
    }
}
