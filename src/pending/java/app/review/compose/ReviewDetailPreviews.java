/*
 * Holds four previews in two pairs: reviewDetailLambdaB draws A on a surface through
 * ReviewSurfacePreviewD, and reviewDetailLambdaD draws C through ReviewSurfacePreviewF.
 */
package app.review.compose;

import composable.ComposableLambdaHolder;

public abstract class ReviewDetailPreviews {
    public static final ComposableLambdaHolder reviewDetailLambdaA = new ComposableLambdaHolder(PostReviewBottomSheetPreview.INSTANCE, false, 140749727);
    public static final ComposableLambdaHolder reviewDetailLambdaB = new ComposableLambdaHolder(ReviewSurfacePreviewD.INSTANCE, false, -1323200900);
    public static final ComposableLambdaHolder reviewDetailLambdaC = new ComposableLambdaHolder(PostReviewSheetHost.INSTANCE, false, 1183856702);
    public static final ComposableLambdaHolder reviewDetailLambdaD = new ComposableLambdaHolder(ReviewSurfacePreviewF.INSTANCE, false, 772593985);
}
