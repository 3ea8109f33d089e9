/*
 * Holds one static i0.r_2, built once at class load around NoOpContent.INSTANCE.
 */
package app.provider;

public abstract class ComposableCache {
    public static final i0.r_2 lambda;

    static {
        NoOpContent noOpContent = NoOpContent.INSTANCE;
        lambda = new i0.r_2(noOpContent, false, 1285927768);
    }
}
