/*
 * Creates four r_2 wrappers at class load, each around a singleton Function2 with its own fixed
 * int key. They pair up: WebViewTopBarSurface draws topBarLambda, and WebViewBottomBarSurface
 * draws bottomBarLambda. Because the fields are static final, each wrapper is created once.
 */
package app.ui2;

import i0.r_2;

public abstract class WebViewBarPreviews {
    public static final r_2 topBarLambda;
    public static final r_2 topBarSurfaceLambda;
    public static final r_2 bottomBarLambda;
    public static final r_2 bottomBarSurfaceLambda;

    static {
        WebViewTopBarContent webViewTopBarContent = WebViewTopBarContent.instance;
        topBarLambda = new r_2(webViewTopBarContent, false, -1998072331);
        WebViewTopBarSurface webViewTopBarSurface = WebViewTopBarSurface.instance;
        topBarSurfaceLambda = new r_2(webViewTopBarSurface, false, -96557128);
        WebViewBottomBarContent webViewBottomBarContent = WebViewBottomBarContent.instance;
        bottomBarLambda = new r_2(webViewBottomBarContent, false, 732885353);
        WebViewBottomBarSurface webViewBottomBarSurface = WebViewBottomBarSurface.instance;
        bottomBarSurfaceLambda = new r_2(webViewBottomBarSurface, false, -1846336314);
    }
}
