/*
 * Builds one r_2 around NavigationHelperPreviewLambda.INSTANCE at class initialization and keeps
 * it static.
 */
package app.preview.devops;

import i0.r_2;

public abstract class NavigationHelperPreviewHolder {

    public static final r_2 lambda = new r_2(NavigationHelperPreviewLambda.INSTANCE, false, -2068561823);
}
