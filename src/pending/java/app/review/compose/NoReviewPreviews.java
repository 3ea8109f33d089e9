/*
 * Holds the no-review preview and a second holder whose function draws that first preview inside a
 * surface, each tagged with its own int.
 */
package app.review.compose;

import composable.ComposableLambdaHolder;

public abstract class NoReviewPreviews {
    public static final ComposableLambdaHolder noReviewComposable = new ComposableLambdaHolder(NoReviewPreview.INSTANCE, false, -1392149153);
    public static final ComposableLambdaHolder noReviewComposableAlt = new ComposableLambdaHolder(NoReviewSurfacePreview.INSTANCE, false, -1828041348);
}
