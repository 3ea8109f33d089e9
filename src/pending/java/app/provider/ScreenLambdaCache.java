/*
 * Holds seven static i0.r_2 values, built once when the class loads. Each is built from a
 * singleton preview or content object, the flag false and its own fixed int.
 */
package app.provider;

public abstract class ScreenLambdaCache {
    public static final i0.r_2 lambdaA;
    public static final i0.r_2 lambdaB;
    public static final i0.r_2 lambdaC;
    public static final i0.r_2 lambdaD;
    public static final i0.r_2 lambdaE;
    public static final i0.r_2 lambdaF;
    public static final i0.r_2 lambdaG;

    static {
        // Each field is final and set only here, so every reader sees the object built on first
        // class use.
        lambdaA = new i0.r_2(LabelPreview2.INSTANCE, false, -96762472);
        lambdaB = new i0.r_2(BookmarkRepository.INSTANCE, false, 1929927319);
        lambdaC = new i0.r_2(VacancyAndPricePreview.INSTANCE, false, -2043158635);
        lambdaD = new i0.r_2(ContentSurface.INSTANCE, false, 1463595506);
        lambdaE = new i0.r_2(EmptyContentPreview.INSTANCE, false, -1439176546);
        lambdaF = new i0.r_2(VacancyPricePreview.instance, false, -1348852196);
        lambdaG = new i0.r_2(SurfaceWithPlaceholderPreview.INSTANCE, false, 1387517241);
    }
}
