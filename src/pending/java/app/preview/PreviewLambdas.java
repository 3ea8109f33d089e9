/*
 * Wraps five singleton Function2 composables in ComposableLambdaHolder objects, each with false
 * and a fixed int key. These static fields are created when the class is first loaded, and other
 * previews pass them as slot content.
 */
package app.preview;

import composable.ComposableLambdaHolder;

public abstract class PreviewLambdas {
    public static final ComposableLambdaHolder lambda1 = new ComposableLambdaHolder(LoadingItem.INSTANCE, false, -1615975392);
    public static final ComposableLambdaHolder lambda2 = new ComposableLambdaHolder(YadoNewsScreenPreview.INSTANCE, false, 525355305);
    public static final ComposableLambdaHolder lambda3 = new ComposableLambdaHolder(SurfaceSlotLambda5.INSTANCE, false, -2138189946);
    /**
     * SurfacePreviewWithLambda passes this holder as its TravelSurface content; it is a different
     * object from ComposableLambdas2.previewLambda4.
     */
    public static final ComposableLambdaHolder lambda4 = new ComposableLambdaHolder(YadoNewsSinglePagePreview.INSTANCE, false, -1209448815);
    /**
     * Holds SurfacePreviewWithLambda, whose own content is lambda4 above.
     */
    public static final ComposableLambdaHolder lambda5 = new ComposableLambdaHolder(SurfacePreviewWithLambda.INSTANCE, false, 839766830);
}
