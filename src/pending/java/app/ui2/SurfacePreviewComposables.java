/*
 * Six wrapped previews, each with false and a fixed int. surfaceB, surfaceD and surfaceF each draw
 * the field just before them (surfaceA, surfaceC, surfaceE) inside a TravelSurface.
 */
package app.ui2;

public abstract class SurfacePreviewComposables {
    public static final i0.r_2 surfaceA = new i0.r_2(HighlightSample.INSTANCE, false, -1345733600);
    public static final i0.r_2 surfaceB = new i0.r_2(EmptySurfacePreview.instance, false, 1753167293);
    public static final i0.r_2 surfaceC = new i0.r_2(ComposeHighlightPreview.INSTANCE, false, 177906256);
    public static final i0.r_2 surfaceD = new i0.r_2(TravelSurfacePreview.instance, false, -1800339181);
    public static final i0.r_2 surfaceE = new i0.r_2(LinkHighlightPreview.INSTANCE, false, -1038418804);
    public static final i0.r_2 surfaceF = new i0.r_2(SurfacePreviewE.instance, false, 1010796841);
}
