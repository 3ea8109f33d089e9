/*
 * Holds two shared composable lambda holders, each wrapping a singleton content function with its
 * own fixed key and a false flag.
 */
package app.reservation.ui;

import app.compose.ComposableLambdaHolder;

public abstract class ComposableLambdas3 {
    public static final ComposableLambdaHolder lambda1 = new ComposableLambdaHolder(BookingStatusTags2.INSTANCE, false, 33210368);
    public static final ComposableLambdaHolder lambda2 = new ComposableLambdaHolder(SurfacePreviewLambda.INSTANCE, false, -448654781);
}
