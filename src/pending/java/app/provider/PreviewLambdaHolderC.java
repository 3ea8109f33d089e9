/*
 * Holds two static i0.r_2 values built at class load around WebViewTopBarPreview and
 * SurfacePreviewF; SurfacePreviewF in turn draws firstLambda inside a TravelSurface.
 */
package app.provider;

public abstract class PreviewLambdaHolderC {

    public final static i0.r_2 firstLambda;
    public final static i0.r_2 secondLambda;

    static {
        WebViewTopBarPreview webViewTopBarPreview = WebViewTopBarPreview.instance;
        firstLambda = new i0.r_2(webViewTopBarPreview, false, 655119151);
        SurfacePreviewF surfacePreviewF = SurfacePreviewF.instance;
        secondLambda = new i0.r_2(surfacePreviewF, false, -1323126286);
    }
}
