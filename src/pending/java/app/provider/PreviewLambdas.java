/*
 * Holds two ComposableLambdaImpl constants, wrapping CardLambdaSource10 and CardLambdaSource11,
 * created once at class load.
 */
package app.provider;

import app.compose.ComposableLambdaImpl;

public abstract class PreviewLambdas {
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(CardLambdaSource10.INSTANCE, false, -1553867529);
    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(CardLambdaSource11.INSTANCE, false, 1842275322);
}
