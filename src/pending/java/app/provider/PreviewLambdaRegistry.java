/*
 * Holds six ComposableLambdaImpl constants, each wrapping a shared composable singleton with its
 * own fixed integer key, all created when the class is first loaded. The entries nest: lambda3
 * wraps SurfacePreview3, which draws lambda2, and lambda5 wraps SurfacePreviewAlt, which draws
 * lambda4.
 */
package app.provider;

import app.compose.ComposableLambdaImpl;

public abstract class PreviewLambdaRegistry {
    public static final ComposableLambdaImpl lambda0 = new ComposableLambdaImpl(QuantityLambda.INSTANCE, false, -1642857660);
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(HometownTaxHotelCompanion.INSTANCE, false, -11435615);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(PlanFeatureItemPreview.INSTANCE, false, -1504563060);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(SurfacePreview3.INSTANCE, false, -473392535);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(PlanDescriptionPreview.INSTANCE, false, -2123787274);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(SurfacePreviewAlt.INSTANCE, false, -408041645);
}
