/*
 * Creates two r_2 wrappers once at class load. webViewLambda wraps QrCodeImage.INSTANCE, and
 * webViewSurfaceLambda wraps WebViewSurfaceContent, which draws webViewLambda on a surface.
 */
package app.ui2;

import i0.r_2;

public abstract class WebViewPreviews {
    public static final r_2 webViewLambda;
    public static final r_2 webViewSurfaceLambda;

    static {
        QrCodeImage qrCodeImage = QrCodeImage.INSTANCE;
        webViewLambda = new r_2(qrCodeImage, false, -228651032);
        WebViewSurfaceContent webViewSurfaceContent = WebViewSurfaceContent.instance;
        webViewSurfaceLambda = new r_2(webViewSurfaceContent, false, -1608952661);
    }
}
