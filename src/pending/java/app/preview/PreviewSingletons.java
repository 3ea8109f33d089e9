/*
 * Holds two ComposableLambdaHolder constants that wrap singleton composables.
 */
package app.preview;

import composable.ComposableLambdaHolder;

public abstract class PreviewSingletons {
    public static final ComposableLambdaHolder lambda1 = new ComposableLambdaHolder(YadoNewsListItemPreview.INSTANCE, false, -655744560);
    /**
     * Holds SurfacePreviewPlain, which draws lambda1 inside a TravelSurface.
     */
    public static final ComposableLambdaHolder lambda2 = new ComposableLambdaHolder(SurfacePreviewPlain.INSTANCE, false, -1621268717);
}
