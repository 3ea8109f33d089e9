/*
 * Routes one argument to one of twenty-eight branches, chosen by a selector fixed at construction.
 * Most branches cast the argument to Boolean for the checked-change handlers of the favorite
 * toggle, like toggle, header and rooming modal. Branches 22, 23 and 25 and the default cast to
 * LayoutScope, branch 6 casts to LazyListScope, and branch 26 casts to Float.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.jvm.functions.Function1;

import layout.LayoutScope;
import lazylist.LazyListScope;

/** One-argument callback for toggles, headers and fields, chosen by {@code selector}. */
public final class ToggleLikeFunction implements Function1 {
    /**
     * Values 0 to 26 have their own branch; any other value, negatives included, takes the default
     * LayoutScope branch.
     */
    public final int selector;

    public ToggleLikeFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast type depends on the branch, so the caller must pass an argument that matches
        // the selector. For example, selector 6 needs a LazyListScope, and a Boolean there raises
        // ClassCastException.
        switch (selector) {
            case 0:
                // Selectors 0 and 20 both reach seventhCheckedChange, and selectors 3 and 21 both
                // reach twelfthCheckedChange. Either value of each pair gives the same behavior.
                return ComposableSingletons$TravelFavoriteToggleKt$1.seventhCheckedChange((Boolean) value);
            case 1:
                return ComposableSingletons$TravelFavoriteToggleKt$1.fourthCheckedChange((Boolean) value);
            case 2:
                return ComposableSingletons$TravelFavoriteToggleKt$1.sixthCheckedChange((Boolean) value);
            case 3:
                return ComposableSingletons$TravelFavoriteToggleKt$1.twelfthCheckedChange((Boolean) value);
            case 4:
                return ComposableSingletons$TravelFavoriteToggleKt$1.firstCheckedChange((Boolean) value);
            case 5:
                return ComposableSingletons$TravelHeaderKt$3.firstCheckedChange((Boolean) value);
            case 6:
                return ComposableSingletons$TravelHeaderKt$21.firstListContent((LazyListScope) value);
            case 7:
                return ComposableSingletons$TravelLikeToggleKt$1.fourthCheckedChange((Boolean) value);
            case 8:
                return ComposableSingletons$TravelLikeToggleKt$1.firstCheckedChange((Boolean) value);
            case 9:
                return ComposableSingletons$TravelLikeToggleKt$1.eighthCheckedChange((Boolean) value);
            case 10:
                return ComposableSingletons$TravelLikeToggleKt$1.thirdCheckedChange((Boolean) value);
            case 11:
                return ComposableSingletons$TravelLikeToggleKt$1.fifteenthCheckedChange((Boolean) value);
            case 12:
                return ComposableSingletons$TravelLikeToggleKt$1.fifthCheckedChange((Boolean) value);
            case 13:
                return ComposableSingletons$TravelLikeToggleKt$1.tenthCheckedChange((Boolean) value);
            case 14:
                return ComposableSingletons$TravelLikeToggleKt$1.thirteenthCheckedChange((Boolean) value);
            case 15:
                return ComposableSingletons$TravelLikeToggleKt$1.ninthCheckedChange((Boolean) value);
            case 16:
                return ComposableSingletons$TravelLikeToggleKt$1.sixthCheckedChange((Boolean) value);
            case 17:
                return ComposableSingletons$TravelLikeToggleKt$1.secondCheckedChange((Boolean) value);
            case 18:
                return ComposableSingletons$TravelLikeToggleKt$1.fourteenthCheckedChange((Boolean) value);
            case 19:
                return ComposableSingletons$TravelLikeToggleKt$1.eleventhCheckedChange((Boolean) value);
            case 20:
                return ComposableSingletons$TravelLikeToggleKt$1.seventhCheckedChange((Boolean) value);
            case 21:
                return ComposableSingletons$TravelLikeToggleKt$1.twelfthCheckedChange((Boolean) value);
            case 22:
                // Branches 22, 23, 25 and the default each run a scope block from a different
                // button or field composable, all receiving the same LayoutScope argument.
                return IconButtonKt$TravelIconButton$5.firstScopeBlock((LayoutScope) value);
            case 23:
                return InputButtonKt$TravelInputButton$5.firstScopeBlock((LayoutScope) value);
            case 24:
                return RoomingModalKt.fifthCheckedChange((Boolean) value);
            case 25:
                return SecureTextFieldKt.thirdScopeBlock((LayoutScope) value);
            case 26:
                return SliderKt.thirdValueChange((Float) value);
            default:
                return TextFieldKt.fifthScopeBlock((LayoutScope) value);
        }
    }
}
