/*
 * Holds sixteen static preview lambdas. Each is an i0.r_2 built from a preview object, the flag
 * false and a fixed integer key. All are created once, in declaration order, when the class first
 * initialises. Reading a field triggers loading of the preview class it wraps. Preview code reads
 * these fields to pass ready-made content to surfaces.
 */
package app.search.ui;

public abstract class PreviewLambdas {
    public static final i0.r_2 surfacePreviewLambdaA = new i0.r_2(FilterDialogPreview.instance, false, 2026341469);
    public static final i0.r_2 surfacePreviewLambdaB = new i0.r_2(SurfaceAPreview.instance, false, -2135103622);
    public static final i0.r_2 surfacePreviewLambdaC = new i0.r_2(FilterGroupWithFiltersPreview.instance, false, -618954309);
    public static final i0.r_2 surfacePreviewLambdaD = new i0.r_2(TravelSurfaceSliderPreview.instance, false, 1697767550);
    public static final i0.r_2 surfacePreviewLambdaE = new i0.r_2(FilterSelectionPreview.instance, false, 1908556160);
    public static final i0.r_2 surfacePreviewLambdaF = new i0.r_2(TravelSurfaceAltPreview.instance, false, 1280800003);
    public static final i0.r_2 surfacePreviewLambdaG = new i0.r_2(FilterGroupWithGroupsPreview.instance, false, -1790995547);
    /**
     * Wraps SurfacePreview, which itself draws surfacePreviewLambdaG from this class. Invoking H
     * therefore renders a TravelSurface around the FilterGroupWithGroupsPreview content.
     */
    public static final i0.r_2 surfacePreviewLambdaH = new i0.r_2(SurfacePreview.INSTANCE, false, 1876215592);
    /**
     * Wraps the FilterGroupPreview singleton, so invoking it draws the "Test" filter group
     * preview.
     */
    public static final i0.r_2 filterGroupPreviewLambda = new i0.r_2(FilterGroupPreview.INSTANCE, false, 1210128528);
    public static final i0.r_2 previewLambdaJ = new i0.r_2(SurfaceItemPreview.instance, false, 582372371);
    public static final i0.r_2 previewLambdaK = new i0.r_2(FiltersBottomBarPreview.instance, false, 1937984385);
    public static final i0.r_2 previewLambdaL = new i0.r_2(SurfaceKeyPreview.instance, false, 2071506590);
    public static final i0.r_2 previewLambdaM = new i0.r_2(ActualFiltersPreview.instance, false, 656677631);
    public static final i0.r_2 previewLambdaN = new i0.r_2(SurfaceMPreview.instance, false, -1776118846);
    public static final i0.r_2 previewLambdaO = new i0.r_2(FilterWithFiltersPreview.instance, false, 2114559318);
    public static final i0.r_2 previewLambdaP = new i0.r_2(SurfaceOPreview.instance, false, 20805299);
}
