/*
 * Runs one of thirty no-argument actions, chosen by the selector fixed at construction, and
 * returns that action's result. Selectors 0 and 1 target the text field singletons, 2 to 4 the
 * extended floating action button singletons, and 5 through 28 plus the default the header
 * singletons. The selector is the only stored field, so two instances with the same selector
 * behave the same.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.jvm.functions.Function0;

/** No-argument callback from composable singletons, chosen by {@code selector}. */
public final class TextFieldSingletonFunction implements Function0 {
    /**
     * Values 0 to 28 have their own branch; anything else falls to the default.
     */
    public final int selector;

    public TextFieldSingletonFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Within a singleton group the cases do not follow method-name order: 5 calls sixthAction
        // and 11 calls firstAction of the same group. Look up the exact case before reusing a
        // selector value.
        switch (selector) {
            case 0:
                return ComposableSingletons$TextFieldKt$5.fourthAction();
            case 1:
                return ComposableSingletons$TextFieldKt$5.thirdAction();
            case 2:
                return ComposableSingletons$TravelExtendedFloatingActionButtonKt$1.firstAction();
            case 3:
                return ComposableSingletons$TravelExtendedFloatingActionButtonKt$1.secondAction();
            case 4:
                return ComposableSingletons$TravelExtendedFloatingActionButtonKt$1.thirdAction();
            case 5:
                return ComposableSingletons$TravelHeaderKt$4.sixthAction();
            case 6:
                return ComposableSingletons$TravelHeaderKt$4.fifthAction();
            case 7:
                return ComposableSingletons$TravelHeaderKt$4.thirdAction();
            case 8:
                return ComposableSingletons$TravelHeaderKt$4.secondAction();
            case 9:
                return ComposableSingletons$TravelHeaderKt$4.eighthAction();
            case 10:
                return ComposableSingletons$TravelHeaderKt$4.fourthAction();
            case 11:
                return ComposableSingletons$TravelHeaderKt$4.firstAction();
            case 12:
                return ComposableSingletons$TravelHeaderKt$4.seventhAction();
            case 13:
                return ComposableSingletons$TravelHeaderKt$5.secondAction();
            case 14:
                return ComposableSingletons$TravelHeaderKt$5.firstAction();
            case 15:
                return ComposableSingletons$TravelHeaderKt$6.secondAction();
            case 16:
                return ComposableSingletons$TravelHeaderKt$6.thirdAction();
            case 17:
                return ComposableSingletons$TravelHeaderKt$6.firstAction();
            case 18:
                return ComposableSingletons$TravelHeaderKt$7.thirdAction();
            case 19:
                return ComposableSingletons$TravelHeaderKt$7.secondAction();
            case 20:
                return ComposableSingletons$TravelHeaderKt$7.firstAction();
            case 21:
                return ComposableSingletons$TravelHeaderKt$8.firstAction();
            case 22:
                return ComposableSingletons$TravelHeaderKt$9.firstAction();
            case 23:
                return ComposableSingletons$TravelHeaderKt$10.firstAction();
            case 24:
                return ComposableSingletons$TravelHeaderKt$11.firstAction();
            case 25:
                return ComposableSingletons$TravelHeaderKt$11.secondAction();
            case 26:
                return ComposableSingletons$TravelHeaderKt$13.thirdAction();
            case 27:
                return ComposableSingletons$TravelHeaderKt$13.secondAction();
            case 28:
                return ComposableSingletons$TravelHeaderKt$13.firstAction();
            // Example: selectors 29, 100 and -1 all run this action.
            default:
                return ComposableSingletons$TravelHeaderKt$14.secondAction();
        }
    }
}
