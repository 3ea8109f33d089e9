/*
 * Holds three static i0.r_2 values built at class load from the TokyoTopBarPreview,
 * DatePickerTopBarScreen and EmptyTopBarScreen singletons, each with false and its own int.
 */
package app.provider;

public abstract class TopBarLambdaCache {
    public static final i0.r_2 lambdaA;
    public static final i0.r_2 lambdaB;
    public static final i0.r_2 lambdaC;

    static {
        lambdaA = new i0.r_2(TokyoTopBarPreview.INSTANCE, false, -2127795712);
        lambdaB = new i0.r_2(DatePickerTopBarScreen.Instance, false, -2036587744);
        lambdaC = new i0.r_2(EmptyTopBarScreen.Instance, false, 123710526);
    }
}
