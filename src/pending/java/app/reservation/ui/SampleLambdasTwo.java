/*
 * Wraps MediumSpacer and MediumVerticalSpacer in two shared ComposableLambdaImpl fields, each with
 * a fixed key.
 */
package app.reservation.ui;

public abstract class SampleLambdasTwo {
    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(MediumSpacer.instance, false, 2129861756);
    public static final ComposableLambdaImpl footerLambda = new ComposableLambdaImpl(MediumVerticalSpacer.instance, false, 1572676594);
}
