/*
 * Holds two preview functions and their surface wrappers: surfaceLambdaB draws A through
 * ReviewSurfacePreviewI, and surfaceLambdaD draws C through ReviewSurfacePreviewK. Each wrapper
 * reads its field only when drawn.
 */
package app.review.compose;

import composable.ComposableLambdaHolder;

public abstract class SurfacePreviews {
    public static final ComposableLambdaHolder surfaceLambdaA = new ComposableLambdaHolder(ReviewProviderCardsPreview.INSTANCE, false, -1615896279);
    public static final ComposableLambdaHolder surfaceLambdaB = new ComposableLambdaHolder(ReviewSurfacePreviewI.INSTANCE, false, 433319366);
    public static final ComposableLambdaHolder surfaceLambdaC = new ComposableLambdaHolder(ReviewCardPreviewContent.INSTANCE, false, 1543113782);
    public static final ComposableLambdaHolder surfaceLambdaD = new ComposableLambdaHolder(ReviewSurfacePreviewK.INSTANCE, false, -889682695);
}
