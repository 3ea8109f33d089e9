/*
 * Holds fifteen shared ComposableLambdaImpl wrappers. Each one wraps a singleton preview lambda,
 * passes false, and has its own int key; no two keys here are equal. Callers read these static
 * fields instead of building new wrappers, as FilterSurfacePreview2 does with surfaceContent.
 */
package app.search.ui;

import composable.ComposableLambdaImpl;

public abstract class FilterPreviewKeys {
    public static final ComposableLambdaImpl lambdaOne = new ComposableLambdaImpl(LabelTextLambda.INSTANCE, false, 1519421895);
    public static final ComposableLambdaImpl lambdaTwo = new ComposableLambdaImpl(BottomBarWithYearEnd.INSTANCE, false, -828906388);
    public static final ComposableLambdaImpl lambdaThree = new ComposableLambdaImpl(PaddedSurfaceContentB.INSTANCE, false, -1240169105);
    public static final ComposableLambdaImpl lambdaFour = new ComposableLambdaImpl(SelectedDatesHeaderDefault.INSTANCE, false, 1199668697);
    public static final ComposableLambdaImpl lambdaFive = new ComposableLambdaImpl(PlainSurfaceContent.INSTANCE, false, -894085322);
    public static final ComposableLambdaImpl lambdaSix = new ComposableLambdaImpl(DateHeaderPreview.INSTANCE, false, -1298362386);
    public static final ComposableLambdaImpl lambdaSeven = new ComposableLambdaImpl(SecondarySurfaceContent.INSTANCE, false, -1034534261);
    /**
     * surfaceContent wraps SelectedDateHeaderEmpty and is read by FilterSurfacePreview2, whose own
     * instance is wrapped by lambdaNine below. That read happens only when the preview is invoked,
     * not during class initialisation, so the order of these initialisers does not affect it.
     */
    public static final ComposableLambdaImpl surfaceContent = new ComposableLambdaImpl(SelectedDateHeaderEmpty.INSTANCE, false, 1008929738);
    public static final ComposableLambdaImpl lambdaNine = new ComposableLambdaImpl(FilterSurfacePreview2.instance, false, 734438989);
    public static final ComposableLambdaImpl lambdaTen = new ComposableLambdaImpl(CheckInHeaderPreview.instance, false, -955607522);
    public static final ComposableLambdaImpl lambdaEleven = new ComposableLambdaImpl(SurfaceContentLambda.INSTANCE, false, -1854431967);
    public static final ComposableLambdaImpl lambdaTwelve = new ComposableLambdaImpl(SelectedDateHeaderPreview.INSTANCE, false, 1782922093);
    public static final ComposableLambdaImpl lambdaThirteen = new ComposableLambdaImpl(SurfaceContentLambda2.INSTANCE, false, 327716720);
    public static final ComposableLambdaImpl lambdaFourteen = new ComposableLambdaImpl(BottomBarContent.INSTANCE, false, -1982498200);
    public static final ComposableLambdaImpl lambdaFifteen = new ComposableLambdaImpl(PaddedSurfaceContent.INSTANCE, false, 1116402693);
}
