/*
 * Wraps the two stateless slot contents, top header and body text, in ComposableLambdaImpl objects
 * once when the class loads, each under a fixed key, so all callers share them.
 */
package app.campaign2;

import app.composable.ComposableLambdaImpl;

/**
 * Composable lambdas used as slots on the campaign screen.
 */
@SuppressWarnings("all")
public abstract class ScreenSingletons {
    public static final ComposableLambdaImpl topHeaderLambda;
    public static final ComposableLambdaImpl bodyTextLambda;

    static {
        TopHeaderContent topHeaderContent = TopHeaderContent.INSTANCE;
        topHeaderLambda = new ComposableLambdaImpl(
                topHeaderContent, false, 2092214683);
        BodyTextContent bodyTextContent = BodyTextContent.INSTANCE;
        bodyTextLambda = new ComposableLambdaImpl(
                bodyTextContent, false, -1796024160);
    }
}
