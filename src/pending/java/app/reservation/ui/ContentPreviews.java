/*
 * Holds three i0.r_2 wrappers, built once in the static initializer. Each wraps one singleton
 * composable (CopyIconContent, BusMapScreen, SurfaceContentFive) with its own numeric key.
 */
package app.reservation.ui;

public abstract class ContentPreviews {
    public static final i0.r_2 contentPreview;
    public static final i0.r_2 contentPreviewAlt;
    public static final i0.r_2 contentPreviewThird;

    static {
        CopyIconContent instance = CopyIconContent.INSTANCE;
        contentPreview = new i0.r_2(instance, false, -220272066);
        BusMapScreen instance2 = BusMapScreen.INSTANCE;
        contentPreviewAlt = new i0.r_2(instance2, false, 628157574);
        SurfaceContentFive instance3 = SurfaceContentFive.INSTANCE;
        contentPreviewThird = new i0.r_2(instance3, false, 1248450633);
    }
}
