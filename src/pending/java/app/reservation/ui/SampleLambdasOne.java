/*
 * Holds two shared ComposableLambdaImpl values wrapping NoticeSheetContent and SurfaceContentSix,
 * each with a fixed key.
 */
package app.reservation.ui;

public abstract class SampleLambdasOne {
    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(NoticeSheetContent.instance, false, 2101726772);
    public static final ComposableLambdaImpl footerLambda = new ComposableLambdaImpl(SurfaceContentSix.instance, false, -2059718319);
}
