/*
 * Holds four shared ComposableLambdaHolder instances, each wrapping a singleton composable body
 * together with a fixed integer key.
 */
package app.booking.overview;

import composelambda.ComposableLambdaHolder;

public abstract class ComposableLambdas {
    public static final ComposableLambdaHolder firstLambda = new ComposableLambdaHolder(NetworkImagePlaceholder.INSTANCE, false, 546810852);
    public static final ComposableLambdaHolder secondLambda = new ComposableLambdaHolder(SectionDividerItem.INSTANCE, false, -1983412172);
    public static final ComposableLambdaHolder contentLambda = new ComposableLambdaHolder(ContentLambda.INSTANCE, false, -1181230999);
    /**
     * SurfaceLambda draws a TravelSurface whose content is contentLambda, so these two holders
     * nest one inside the other.
     */
    public static final ComposableLambdaHolder surfaceLambda = new ComposableLambdaHolder(SurfaceLambda.INSTANCE, false, 733005420);
}
