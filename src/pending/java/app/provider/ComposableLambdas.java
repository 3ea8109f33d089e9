/*
 * Holds two shared ComposableLambdaHolder instances, each with its own fixed key, built once in
 * the static initializer around NewsFilterScreen.Instance and SurfaceContent.Instance.
 */
package app.provider;

import composition.ComposableLambdaHolder;

public abstract class ComposableLambdas {
    public static final ComposableLambdaHolder primaryLambda;
    public static final ComposableLambdaHolder secondaryLambda;

    static {
        primaryLambda = new ComposableLambdaHolder(NewsFilterScreen.Instance, false, 1082799453);
        secondaryLambda = new ComposableLambdaHolder(SurfaceContent.Instance, false, 1703092512);
    }
}
