/*
 * Three wrapped previews that nest: overlayB draws the overlay with overlayA as its content, and
 * overlayC draws overlayB inside a TravelSurface.
 */
package app.ui2;

public abstract class OverlayPreviewComposables {
    public static final i0.r_2 overlayA = new i0.r_2(FullscreenOverlayContent.instance, false, -130240599);
    public static final i0.r_2 overlayB = new i0.r_2(FullScreenOverlayPreview.instance, false, -1748857823);
    public static final i0.r_2 overlayC = new i0.r_2(ContentSurfacePreview.instance, false, 567864036);
}
