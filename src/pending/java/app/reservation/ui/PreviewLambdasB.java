/*
 * Holds eight shared static wrappers, each built once from a stateless singleton, false and a
 * fixed integer key. Some pairs nest: busCardPreview wraps BusCardPreview and SurfaceGroupPreview
 * renders it, while surfaceGroupPreview wraps SurfaceGroupPreview. Likewise EmptySurfaceLambda3
 * renders jrdpCardPreview and is wrapped by emptySurfaceLambda3.
 */
package app.reservation.ui;

public abstract class PreviewLambdasB {
    public static final i0.r_2 dashLabelContent = new i0.r_2(DashLabelContent.INSTANCE, false, -890605476);
    public static final i0.r_2 dashLabelContent2 = new i0.r_2(DashLabelContent2.INSTANCE, false, 1909728845);
    public static final i0.r_2 cardPreviewContent = new i0.r_2(CardPreviewContent.INSTANCE, false, -1063631641);
    public static final i0.r_2 surfacePreview2 = new i0.r_2(SurfacePreview2.INSTANCE, false, -1962456086);
    public static final i0.r_2 jrdpCardPreview = new i0.r_2(JrdpCardPreview.INSTANCE, false, -1291712345);
    public static final i0.r_2 emptySurfaceLambda3 = new i0.r_2(EmptySurfaceLambda3.INSTANCE, false, -1447491286);
    public static final i0.r_2 busCardPreview = new i0.r_2(BusCardPreview.INSTANCE, false, -59408993);
    public static final i0.r_2 surfaceGroupPreview = new i0.r_2(SurfaceGroupPreview.INSTANCE, false, 74113212);
}
