/*
 * Holds two composable lambda wrappers, built once at class load around the LazySpacerItem
 * singletons.
 */
package app.booking2;

import composable.ComposableLambdaImpl;

public abstract class PreviewSingletons {
    public static final ComposableLambdaImpl firstPreviewLambda = new ComposableLambdaImpl(LazySpacerItem.INSTANCE, false, -578481421);
    public static final ComposableLambdaImpl secondPreviewLambda = new ComposableLambdaImpl(LazySpacerItemAlt.INSTANCE, false, -1877190244);
}
