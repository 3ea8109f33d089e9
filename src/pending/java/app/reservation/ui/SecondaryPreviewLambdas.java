/*
 * Holds two i0.r_2 wrappers created once at class initialization. One wraps NoOpSlot.INSTANCE and
 * one wraps NoOpContent.INSTANCE, each with false and its own fixed int.
 */
package app.reservation.ui;

public abstract class SecondaryPreviewLambdas {
    public static final i0.r_2 lambdaOne;
    public static final i0.r_2 lambdaTwo;

    static {
        NoOpSlot noOpSlot = NoOpSlot.INSTANCE;
        lambdaOne = new i0.r_2(noOpSlot, false, 1840207449);
        NoOpContent noOpContent = NoOpContent.INSTANCE;
        lambdaTwo = new i0.r_2(noOpContent, false, 1751190168);
    }
}
