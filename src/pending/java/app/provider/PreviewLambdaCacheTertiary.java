/*
 * Two static i0.r_2 wrappers, created at class load, around the LoadingItemRenderer and
 * LoadingViewItem instances.
 */
package app.provider;

public abstract class PreviewLambdaCacheTertiary {
    public static final i0.r_2 cachedLambda1 = new i0.r_2(LoadingItemRenderer.INSTANCE, false, -1602853059);
    public static final i0.r_2 cachedLambda2 = new i0.r_2(LoadingViewItem.INSTANCE, false, 2054576372);
}
