/*
 * Four static i0.r_2 wrappers, each with a false flag and a distinct key. PreviewSurfaceWrapper
 * draws cachedLambda3 inside its surface, while cachedLambda4 wraps PreviewSurfaceWrapper.INSTANCE
 * itself.
 */
package app.provider;

public abstract class PreviewLambdaCacheSecondary {
    public static final i0.r_2 cachedLambda2 = new i0.r_2(DefaultSurfaceLambda.INSTANCE, false, -510402228);
    public static final i0.r_2 cachedLambda3 = new i0.r_2(FirstMediaListLambda.INSTANCE, false, -56327927);
    public static final i0.r_2 cachedLambda1 = new i0.r_2(GalleryScreenLambda.INSTANCE, false, 1789555785);
    public static final i0.r_2 cachedLambda4 = new i0.r_2(PreviewSurfaceWrapper.INSTANCE, false, -1238898778);
}
