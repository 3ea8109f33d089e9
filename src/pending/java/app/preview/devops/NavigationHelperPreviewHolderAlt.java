/*
 * Same shape as NavigationHelperPreviewHolder, but wraps NavigationHelperPreviewLambdaAlt.INSTANCE
 * with its own int.
 */
package app.preview.devops;

import i0.r_2;

public abstract class NavigationHelperPreviewHolderAlt {

    public static final r_2 lambda = new r_2(NavigationHelperPreviewLambdaAlt.INSTANCE, false, -211549211);
}
