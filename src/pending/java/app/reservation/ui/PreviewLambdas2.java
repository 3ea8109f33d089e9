/*
 * Keeps two static ComposableLambdaHolder instances, one wrapping
 * LoadingVisibilityContent.INSTANCE and one wrapping NetworkImageContent2.INSTANCE, each with its
 * own fixed integer key and a false flag.
 */
package app.reservation.ui;

import composable.ComposableLambdaHolder;

public abstract class PreviewLambdas2 {
   public static final ComposableLambdaHolder primaryLambda = new ComposableLambdaHolder(
      LoadingVisibilityContent.INSTANCE, false, 2026811888
   );
   public static final ComposableLambdaHolder secondaryLambda = new ComposableLambdaHolder(
      NetworkImageContent2.INSTANCE, false, -211373161
   );
}
