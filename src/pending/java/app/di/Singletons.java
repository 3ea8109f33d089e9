/*
 * Two ComposableBlock constants, made at class load over the shared SurfaceContent and AppNavHost
 * objects; SurfaceContent reads appNavHostLambda.
 */
package app.di;

import composables.ComposableBlock;

public abstract class Singletons {
    public static final ComposableBlock surfaceContentLambda =
            new ComposableBlock(SurfaceContent.INSTANCE, false, 101087126);
    public static final ComposableBlock appNavHostLambda =
            new ComposableBlock(AppNavHost.INSTANCE, false, -1530905287);
}
