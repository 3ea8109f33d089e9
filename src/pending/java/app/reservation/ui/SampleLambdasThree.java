/*
 * Wraps PdfTopBarContent and SurfaceSampleFive in shared lambdas; SurfaceSampleFive in turn draws
 * headerLambda.
 */
package app.reservation.ui;

public abstract class SampleLambdasThree {
    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(PdfTopBarContent.instance, false, 1683953363);
    public static final ComposableLambdaImpl footerLambda = new ComposableLambdaImpl(SurfaceSampleFive.instance, false, 1817475568);
}
