/*
 * Builds two ComposableLambdaHolder values once, in the static initializer. firstLambda wraps
 * ReviewListPreview.instance, and secondLambda wraps SurfaceLambdaComposable.INSTANCE, whose
 * invoke draws firstLambda inside a TravelSurface.
 */
package app.review.compose;

import composable.ComposableLambdaHolder;

public abstract class ComposableCache {

    public static final ComposableLambdaHolder secondLambda;
    public static final ComposableLambdaHolder firstLambda;

    static {
        ReviewListPreview localInstance = ReviewListPreview.instance;
        ComposableLambdaHolder firstLambdaLocal = new ComposableLambdaHolder(
                localInstance,
                false,
                -1220773953);
        firstLambda = firstLambdaLocal;
        SurfaceLambdaComposable localInstance2 = SurfaceLambdaComposable.INSTANCE;
        secondLambda = new ComposableLambdaHolder(localInstance2, false, -1140052580);
    }
}
