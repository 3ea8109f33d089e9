package app.review.compose;

import composable.ComposableLambdaHolder;

public abstract class ReviewPreviews {
    /**
     * A, J and K have no surface partner among these fields.
     */
    public static final ComposableLambdaHolder reviewLambdaA = new ComposableLambdaHolder(DefaultNetworkImageFailure.INSTANCE, false, 566801110);
    /**
     * Each wrapped preview sits directly above its wrapper, from B before C through to L before M.
     */
    public static final ComposableLambdaHolder reviewLambdaB = new ComposableLambdaHolder(PhotoCarouselPreview.INSTANCE, false, -29430483);
    public static final ComposableLambdaHolder reviewLambdaC = new ComposableLambdaHolder(ReviewSurfacePreviewB.INSTANCE, false, -511295632);
    public static final ComposableLambdaHolder reviewLambdaD = new ComposableLambdaHolder(ReviewPhotoCarouselPreview.INSTANCE, false, -1557747372);
    public static final ComposableLambdaHolder reviewLambdaE = new ComposableLambdaHolder(ReviewSurfacePreviewC.INSTANCE, false, -2039612521);
    public static final ComposableLambdaHolder reviewLambdaF = new ComposableLambdaHolder(ReviewPhotoCarouselLambda.INSTANCE, false, -72691821);
    public static final ComposableLambdaHolder reviewLambdaG = new ComposableLambdaHolder(ReviewSurfacePreviewE.INSTANCE, false, -554556970);
    public static final ComposableLambdaHolder reviewLambdaH = new ComposableLambdaHolder(ReviewPhotoCarouselPreview2.INSTANCE, false, 1412363730);
    public static final ComposableLambdaHolder reviewLambdaI = new ComposableLambdaHolder(ReviewSurfacePreviewG.INSTANCE, false, 930498581);
    public static final ComposableLambdaHolder reviewLambdaJ = new ComposableLambdaHolder(ReviewPhotoCarouselContent.INSTANCE, false, -1397548015);
    public static final ComposableLambdaHolder reviewLambdaK = new ComposableLambdaHolder(QuickActionSurfacePreview.INSTANCE, false, -1879413164);
    public static final ComposableLambdaHolder reviewLambdaL = new ComposableLambdaHolder(PhotoCarouselContent.INSTANCE, false, 87507536);
    /**
     * Static fields initialise top to bottom, so L is already set before M is built, and M's
     * function reads it again each time it draws.
     */
    public static final ComposableLambdaHolder reviewLambdaM = new ComposableLambdaHolder(ReviewSurfacePreview.INSTANCE, false, -394357613);
}
