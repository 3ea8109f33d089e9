/*
 * Runs one of thirty no-argument actions and returns that action's result. Selectors 0 to 17 use
 * the header singletons, 18 to 25 the progressive image singletons, 26 to 28 the snackbar preview,
 * and the default the header itself. Only the selector is stored, so behavior depends on nothing
 * else.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.jvm.functions.Function0;

/** No-argument callback for header, image and snackbar lambdas, chosen by {@code selector}. */
public final class TravelHeaderFunction implements Function0 {
    /**
     * Fixed at construction; values outside 0 to 28 fall to the default.
     */
    public final int selector;

    public TravelHeaderFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Case order does not follow method names within a group: 1, 2 and 3 call thirdAction,
        // firstAction and secondAction of the same group. Any edit should check each mapping on
        // its own.
        switch (selector) {
            case 0:
                return ComposableSingletons$TravelHeaderKt$14.firstAction();
            case 1:
                return ComposableSingletons$TravelHeaderKt$15.thirdAction();
            case 2:
                return ComposableSingletons$TravelHeaderKt$15.firstAction();
            case 3:
                return ComposableSingletons$TravelHeaderKt$15.secondAction();
            case 4:
                return ComposableSingletons$TravelHeaderKt$16.secondAction();
            case 5:
                return ComposableSingletons$TravelHeaderKt$16.thirdAction();
            case 6:
                return ComposableSingletons$TravelHeaderKt$16.firstAction();
            case 7:
                return ComposableSingletons$TravelHeaderKt$17.firstAction();
            case 8:
                return ComposableSingletons$TravelHeaderKt$20.firstAction();
            case 9:
                return ComposableSingletons$TravelHeaderKt$22.firstAction();
            case 10:
                return ComposableSingletons$TravelHeaderKt$23.firstAction();
            case 11:
                return ComposableSingletons$TravelHeaderKt$24.firstAction();
            case 12:
                return ComposableSingletons$TravelHeaderKt$24.secondAction();
            case 13:
                return ComposableSingletons$TravelHeaderKt$25.secondAction();
            case 14:
                return ComposableSingletons$TravelHeaderKt$25.firstAction();
            case 15:
                return ComposableSingletons$TravelHeaderKt$26.secondAction();
            case 16:
                return ComposableSingletons$TravelHeaderKt$26.thirdAction();
            case 17:
                return ComposableSingletons$TravelHeaderKt$26.firstAction();
            case 18:
                // Example: selector 18 runs fifthAction and selector 19 runs firstAction of the
                // progressive image singletons.
                return ComposableSingletons$TravelProgressiveImageKt$1.fifthAction();
            case 19:
                return ComposableSingletons$TravelProgressiveImageKt$1.firstAction();
            case 20:
                return ComposableSingletons$TravelProgressiveImageKt$1.thirdAction();
            case 21:
                return ComposableSingletons$TravelProgressiveImageKt$1.seventhAction();
            case 22:
                return ComposableSingletons$TravelProgressiveImageKt$1.fourthAction();
            case 23:
                return ComposableSingletons$TravelProgressiveImageKt$1.sixthAction();
            case 24:
                return ComposableSingletons$TravelProgressiveImageKt$1.eighthAction();
            case 25:
                return ComposableSingletons$TravelProgressiveImageKt$1.secondAction();
            case 26:
                return SnackbarKt$PreviewSnackBar$1$1.thirdAction();
            case 27:
                return SnackbarKt$PreviewSnackBar$1$1.firstAction();
            case 28:
                return SnackbarKt$PreviewSnackBar$1$1.secondAction();
            // Example: selectors 29 and -1 both run this action.
            default:
                return TravelHeaderKt$TravelHeader$1.firstAction();
        }
    }
}
