/*
 * Wraps NoResultPreview as noResultA, and wraps SurfaceNoResultPreview as noResultB;
 * SurfaceNoResultPreview draws noResultA inside a surface.
 */
package app.ui2;

public abstract class NoResultPreviews {
    public static final i0.r_2 noResultA = new i0.r_2(NoResultPreview.instance, false, 1108386551);
    public static final i0.r_2 noResultB = new i0.r_2(SurfaceNoResultPreview.instance, false, -1352201862);
}
