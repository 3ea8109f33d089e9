/*
 * Holds the star rating preview as ratingLambdaA, and ReviewSurfacePreviewJ, which draws it on a
 * surface, as ratingLambdaB.
 */
package app.review.compose;

import composable.ComposableLambdaHolder;

public abstract class RatingPreviews {
    public static final ComposableLambdaHolder ratingLambdaA = new ComposableLambdaHolder(RatingStarsPreview.INSTANCE, false, -929119169);
    public static final ComposableLambdaHolder ratingLambdaB = new ComposableLambdaHolder(ReviewSurfacePreviewJ.INSTANCE, false, 1272094108);
}
