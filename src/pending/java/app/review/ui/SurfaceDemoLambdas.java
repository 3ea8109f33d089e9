/*
 * Builds four i0.r_2 values at class initialization, each around a singleton composable body with
 * false and a fixed int key.
 */
package app.review.ui;

public abstract class SurfaceDemoLambdas {
    public static final i0.r_2 surfaceDemoFourLambda;
    public static final i0.r_2 surfaceDemoOneLambda;
    public static final i0.r_2 surfaceDemoThreeLambda;
    public static final i0.r_2 surfaceDemoTwoLambda;

    static {
        // Field names do not follow the wrapped classes. surfaceDemoOneLambda holds
        // ReviewPostedBottomSheet, surfaceDemoTwoLambda holds SurfaceDemoOne,
        // surfaceDemoThreeLambda holds ReviewDeletedBottomSheet, and surfaceDemoFourLambda holds
        // SurfaceDemoTwo.
        ReviewPostedBottomSheet instance = ReviewPostedBottomSheet.INSTANCE;
        surfaceDemoOneLambda = new i0.r_2(instance, false, -827586754);
        SurfaceDemoOne instance2 = SurfaceDemoOne.INSTANCE;
        surfaceDemoTwoLambda = new i0.r_2(instance2, false, 879388289);
        ReviewDeletedBottomSheet instance3 = ReviewDeletedBottomSheet.INSTANCE;
        surfaceDemoThreeLambda = new i0.r_2(instance3, false, 600742400);
        SurfaceDemoTwo instance4 = SurfaceDemoTwo.INSTANCE;
        surfaceDemoFourLambda = new i0.r_2(instance4, false, 1977361181);
    }
}
