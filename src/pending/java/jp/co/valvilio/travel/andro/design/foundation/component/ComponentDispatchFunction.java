/*
 * Routes a composer callback to one of thirty restart methods across the slider, snackbar,
 * surface, tab bar, text field, toggle, tooltip, extended floating action button, favorite toggle,
 * header, like toggle and progressive image code, plus one tooltip preview adapter. The selector
 * and changed value are fixed at construction. At invoke time the caller supplies an o_2 composer
 * and a boxed int, and both are forwarded with changed to the chosen method, whose result becomes
 * the return value.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import jp.co.valvilio.travel.andro.design.foundation.component.rakutenai.AnimatedToolTipKt;

import kotlin.jvm.functions.Function2;

/** Recomposition callback for component composables, chosen by {@code selector}. */
public final class ComponentDispatchFunction implements Function2 {
    /**
     * Matched against 0 through 28; every other value, including negatives, lands on the default
     * branch.
     */
    public final int selector;
    /**
     * Stored as given and passed as the first argument of every target, ahead of the composer and
     * the invoke-time int.
     */
    public final int changed;

    /**
     * Parameters arrive as (changed, selector), the reverse of the assignment order. Swapping the
     * two ints still compiles but selects a different target.
     */
    public ComponentDispatchFunction(int changed, int selector) {
        this.selector = selector;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int selector = this.selector;
        // Both this cast and the unboxing below run before the switch, so a wrong composer type or
        // a null second argument fails the same way for every selector.
        androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) composerObject;
        int intValue = (Integer) changedObject;
        switch (selector) {
            case 0:
                return SliderKt.restartFirst(changed, composer, intValue);
            case 1:
                return SliderKt.restartSeventh(changed, composer, intValue);
            case 2:
                return SliderKt.restartSecond(changed, composer, intValue);
            case 3:
                return SnackbarKt.restartThird(changed, composer, intValue);
            case 4:
                return SurfaceKt.restartThird(changed, composer, intValue);
            case 5:
                // Selector values do not follow method-name order: 5 reaches restartFourth, 6
                // reaches restartFifth and 7 reaches restartThird. A new case must check the exact
                // mapping rather than assume a pattern.
                return TabBarKt.restartFourth(changed, composer, intValue);
            case 6:
                return TabBarKt.restartFifth(changed, composer, intValue);
            case 7:
                return TabBarKt.restartThird(changed, composer, intValue);
            case 8:
                return TextFieldKt.restartFourth(changed, composer, intValue);
            case 9:
                return TextFieldKt.restartTenth(changed, composer, intValue);
            case 10:
                return TextFieldKt.restartSeventh(changed, composer, intValue);
            case 11:
                return TextFieldKt.restartSixth(changed, composer, intValue);
            case 12:
                return ToggleKt.restartFifth(changed, composer, intValue);
            case 13:
                return TooltipKt.restartSecond(changed, composer, intValue);
            case 14:
                return TooltipKt.restartFourth(changed, composer, intValue);
            case 15:
                return TooltipKt.restartSeventh(changed, composer, intValue);
            case 16:
                return TravelExtendedFloatingActionButtonKt.restartSecond(changed, composer, intValue);
            case 17:
                return TravelFavoriteToggleKt.restartFourth(changed, composer, intValue);
            case 18:
                return TravelHeaderKt.restartFourth(changed, composer, intValue);
            case 19:
                return TravelHeaderKt.restartEighth(changed, composer, intValue);
            case 20:
                return TravelHeaderKt.restartSeventeenth(changed, composer, intValue);
            case 21:
                return TravelHeaderKt.restartTwelfth(changed, composer, intValue);
            case 22:
                return TravelHeaderKt.restartEleventh(changed, composer, intValue);
            case 23:
                return TravelHeaderKt.restartSixteenth(changed, composer, intValue);
            case 24:
                return TravelHeaderKt.restartSecond(changed, composer, intValue);
            case 25:
                return TravelHeaderKt.restartSixth(changed, composer, intValue);
            case 26:
                return TravelHeaderKt.restartFifth(changed, composer, intValue);
            case 27:
                return TravelLikeToggleKt.restartSecond(changed, composer, intValue);
            case 28:
                return TravelProgressiveImageKt.restartSeventh(changed, composer, intValue);
            // Example: selector 29 and selector -1 both reach this branch.
            default:
                return AnimatedToolTipKt.testingShadowBoxPreviewAdapter(changed, composer, intValue);
        }
    }
}
