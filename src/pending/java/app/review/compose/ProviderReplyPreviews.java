/*
 * Holds the reply preview and its surface form: ReviewSurfacePreviewH draws providerReplyLambdaA,
 * and providerReplyLambdaB holds that wrapper.
 */
package app.review.compose;

import composable.ComposableLambdaHolder;

public abstract class ProviderReplyPreviews {
    public static final ComposableLambdaHolder providerReplyLambdaA = new ComposableLambdaHolder(ProviderReplyPreview.INSTANCE, false, -418285861);
    public static final ComposableLambdaHolder providerReplyLambdaB = new ComposableLambdaHolder(ReviewSurfacePreviewH.INSTANCE, false, 1823763704);
}
