/*
 * Two shared ComposableLambdaHolder constants. primaryLambda wraps ProviderDetailTopBarPreview and
 * is the surface content that EmptySurfacePreview renders.
 */
package app.provider;

import composition.ComposableLambdaHolder;

public abstract class ComposablePreviews {
    public static final ComposableLambdaHolder primaryLambda = new ComposableLambdaHolder(ProviderDetailTopBarPreview.INSTANCE, false, -1806414225);
    public static final ComposableLambdaHolder secondaryLambda = new ComposableLambdaHolder(EmptySurfacePreview.INSTANCE, false, -1186121166);
}
