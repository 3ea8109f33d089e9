/*
 * Holds four shared ComposableLambdaImpl wrappers. Each pairs a singleton content object with
 * false and a fixed integer key. The class is abstract and exposes only these static fields.
 */
package app.reservation.ui;

import app.composable.ComposableLambdaImpl;

public abstract class ComposableLambdas2 {

    public static final ComposableLambdaImpl defaultLambda = new ComposableLambdaImpl(NoOpContent2.instance,false,1542018468);
    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(EmptyPlaceholder.instance,false,-1412334560);
    public static final ComposableLambdaImpl thirdLambda = new ComposableLambdaImpl(CouponPageComposable.INSTANCE,false,-65734638);
    public static final ComposableLambdaImpl fourthLambda = new ComposableLambdaImpl(DefaultSurfaceContent2.instance,false,2135478639);
}
