/*
 * Builds five shared i0.r_2 values once, at class load, each from the INSTANCE singleton of
 * ComposableLambdaCacheLambda1 through ComposableLambdaCacheLambda5 together with false and a
 * fixed int. The fields are final statics set in the static block, so every reader gets the same
 * object for each field.
 */
package app.provider;

public abstract class ComposableLambdaCache {

    public static final i0.r_2 lambda1;

    public static final i0.r_2 lambda2;

    public static final i0.r_2 lambda3;

    public static final i0.r_2 lambda4;

    public static final i0.r_2 lambda5;

    static {
        ComposableLambdaCacheLambda1 content1 = ComposableLambdaCacheLambda1.INSTANCE;
        lambda1 = new i0.r_2(content1, false, -690926274);
        ComposableLambdaCacheLambda2 content2 = ComposableLambdaCacheLambda2.INSTANCE;
        lambda2 = new i0.r_2(content2, false, 1428917850);
        ComposableLambdaCacheLambda3 content3 = ComposableLambdaCacheLambda3.INSTANCE;
        lambda3 = new i0.r_2(content3, false, -871040163);
        ComposableLambdaCacheLambda4 content4 = ComposableLambdaCacheLambda4.INSTANCE;
        lambda4 = new i0.r_2(content4, false, 1327148);
        ComposableLambdaCacheLambda5 content5 = ComposableLambdaCacheLambda5.INSTANCE;
        lambda5 = new i0.r_2(content5, false, -1976918289);
    }
}
