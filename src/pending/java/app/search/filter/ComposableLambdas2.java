/*
 * Builds four i0.r_2 holders once, in the static initializer, each wrapping one singleton
 * Function2 with false and its own integer key. SurfaceContent2 reads chipFiltersLambda, and first
 * access to that field triggers this initializer.
 */
package app.search.filter;

public abstract class ComposableLambdas2 {
    public static final i0.r_2 labelLambda;
    public static final i0.r_2 iconLambda;
    public static final i0.r_2 chipFiltersLambda;
    public static final i0.r_2 surfaceLambda;

    static {
        SurfaceBackdropPreview surfaceBackdropPreview = SurfaceBackdropPreview.INSTANCE;
        labelLambda = new i0.r_2(surfaceBackdropPreview, false, 1996131221);
        BathroomType bathroomType = BathroomType.INSTANCE;
        iconLambda = new i0.r_2(bathroomType, false, -376716370);
        SameLineChipFiltersContent sameLineChipFiltersContent = SameLineChipFiltersContent.INSTANCE;
        // chipFiltersLambda wraps SameLineChipFiltersContent, which draws the two-chip row.
        chipFiltersLambda = new i0.r_2(sameLineChipFiltersContent, false, 786423803);
        SurfaceContent2 surfaceContent2 = SurfaceContent2.INSTANCE;
        surfaceLambda = new i0.r_2(surfaceContent2, false, -1931896322);
    }
}
