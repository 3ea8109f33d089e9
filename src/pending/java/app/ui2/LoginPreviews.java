/*
 * Builds three r_2 wrappers once at class load, each around a singleton Function2 with its own
 * fixed int key and false. surfaceLambda's NotLoggedInSurfacePreview draws a surface whose content
 * is notLoggedInLambda.
 */
package app.ui2;

import i0.r_2;

public abstract class LoginPreviews {
    public static final r_2 contentLambda;
    public static final r_2 notLoggedInLambda;
    public static final r_2 surfaceLambda;

    static {
        ResultTextPreview resultTextPreview = ResultTextPreview.instance;
        contentLambda = new r_2(resultTextPreview, false, 1394206911);
        NotLoggedInContent notLoggedInContent = NotLoggedInContent.instance;
        notLoggedInLambda = new r_2(notLoggedInContent, false, 970263295);
        NotLoggedInSurfacePreview notLoggedInSurfacePreview = NotLoggedInSurfacePreview.instance;
        surfaceLambda = new r_2(notLoggedInSurfacePreview, false, -1007982142);
    }
}
