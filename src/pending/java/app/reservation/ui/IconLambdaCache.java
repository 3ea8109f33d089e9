/*
 * Holds one static i0.r_2, built once at class load from the shared CopyIcon instance with the
 * flag false.
 */
package app.reservation.ui;

public abstract class IconLambdaCache {
    public static final i0.r_2 lambda;

    static {
        CopyIcon copyIcon = CopyIcon.INSTANCE;
        lambda = new i0.r_2(copyIcon, false, 2109229591);
    }
}
