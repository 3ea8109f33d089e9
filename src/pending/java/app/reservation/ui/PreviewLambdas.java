/*
 * Holds two i0.r_2 wrappers created once at class initialization, each with false and its own
 * fixed int.
 */
package app.reservation.ui;

public abstract class PreviewLambdas {
    public static final i0.r_2 lambdaOne;
    public static final i0.r_2 lambdaTwo;

    static {
        CancelPolicySheetContent cancelPolicySheetContent = CancelPolicySheetContent.INSTANCE;
        // lambdaOne is assigned before lambdaTwo, and EmptySurfaceLambda reads lambdaOne when it
        // is invoked.
        lambdaOne = new i0.r_2(cancelPolicySheetContent, false, -1753468556);
        EmptySurfaceLambda emptySurfaceLambda = EmptySurfaceLambda.INSTANCE;
        lambdaTwo = new i0.r_2(emptySurfaceLambda, false, 139251985);
    }
}
