/*
 * Runs one of ten no-argument actions on the guest type, icon, list item and progressive image
 * code, picked by the selector fixed at construction, and returns that action's result. Selectors
 * 4 to 8 and the default all go to progressive image actions.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.jvm.functions.Function0;

/** No-argument callback for guest type, icon, list item and image lambdas, chosen by {@code selector}. */
public final class TravelProgressiveFunction implements Function0 {
    /**
     * Values 0 to 8 have their own branch; anything else runs twelfthAction.
     */
    public final int selector;

    public TravelProgressiveFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return GuestType.firstAction();
            case 1:
                return IconKt.secondAction();
            case 2:
                return ListItemKt.fifteenthAction();
            case 3:
                return ListItemKt.fourteenthAction();
            case 4:
                return TravelProgressiveImageKt.eighthAction();
            case 5:
                return TravelProgressiveImageKt.fourthAction();
            case 6:
                return TravelProgressiveImageKt.firstAction();
            case 7:
                return TravelProgressiveImageKt.eleventhAction();
            case 8:
                return TravelProgressiveImageKt.thirdAction();
            default:
                return TravelProgressiveImageKt.twelfthAction();
        }
    }
}
