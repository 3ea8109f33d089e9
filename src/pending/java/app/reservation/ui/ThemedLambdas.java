/*
 * Builds six shared r_2 objects once in a static initializer. Each wraps a singleton content
 * object with false and its own fixed integer.
 */
package app.reservation.ui;

import i0.r_2;

public abstract class ThemedLambdas {
    public static final r_2 lambda1;
    public static final r_2 lambda2;
    public static final r_2 lambda3;
    public static final r_2 lambda4;
    public static final r_2 lambda5;
    public static final r_2 lambda6;

    static {
        r_2 composableLambdaImpl = new r_2(MealInfoPreview.instance, false, -82499325);
        lambda1 = composableLambdaImpl;
        r_2 composableLambdaImpl2 = new r_2(SurfacePreview4.INSTANCE, false, -1278565728);
        lambda2 = composableLambdaImpl2;
        r_2 composableLambdaImpl3 = new r_2(MealInfoPreview2.instance, false, 1761849384);
        lambda3 = composableLambdaImpl3;
        r_2 composableLambdaImpl4 = new r_2(SurfaceWidthPreview.instance, false, -216396053);
        lambda4 = composableLambdaImpl4;
        r_2 composableLambdaImpl5 = new r_2(MealInfoWithFlagsPreview.instance, false, -1802639318);
        lambda5 = composableLambdaImpl5;
        // lambda6 wraps SurfaceComposable.INSTANCE, and SurfaceComposable reads lambda5 only when
        // invoked, not during its own initialization. This lets the two classes reference each
        // other without an initialization cycle.
        r_2 composableLambdaImpl6 = new r_2(SurfaceComposable.INSTANCE, false, -86893689);
        lambda6 = composableLambdaImpl6;
    }
}
