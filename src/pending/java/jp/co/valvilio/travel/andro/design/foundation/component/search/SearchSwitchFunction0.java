/*
 * Collapses twenty-one no-argument callbacks into one class keyed by an int. Each instance stores
 * only a selector, and invoke returns the result of the matching helper, so any two instances with
 * the same selector behave the same.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search;

import kotlin.jvm.functions.Function0;

public final class SearchSwitchFunction0 implements Function0 {
    public final int selector;

    public SearchSwitchFunction0(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 3 reach the calendar-input singletons, 4 the drop-down list, 5 to 8 the
        // room-guest singletons, 9 to 16 the search-component singletons and 17 to 19 the
        // search-input singletons.
        switch (this.selector) {
            case 0:
                return ComposableSingletons$CalendarInputKt$1.noOpAction();
            case 1:
                return ComposableSingletons$CalendarInputKt$3.noOpAction();
            case 2:
                return ComposableSingletons$CalendarInputKt$5.noOpAction();
            case 3:
                return ComposableSingletons$CalendarInputKt$7.noOpAction();
            case 4:
                return ComposableSingletons$DropDownListInputKt$1.noOpAction();
            case 5:
                return ComposableSingletons$RoomGuestInputKt$1.noOpAction();
            case 6:
                return ComposableSingletons$RoomGuestInputKt$3.noOpAction();
            case 7:
                return ComposableSingletons$RoomGuestInputKt$5.noOpAction();
            case 8:
                return ComposableSingletons$RoomGuestInputKt$7.noOpAction();
            case 9:
                return ComposableSingletons$SearchComponentKt$1.noOpAction();
            case 10:
                // A single singleton class can supply several callbacks:
                // ComposableSingletons$SearchComponentKt$1 answers selectors 9, 10 and 11 through
                // three different methods.
                return ComposableSingletons$SearchComponentKt$1.noOpActionThree();
            case 11:
                return ComposableSingletons$SearchComponentKt$1.noOpActionTwo();
            case 12:
                return ComposableSingletons$SearchComponentKt$3.noOpAction();
            case 13:
                return ComposableSingletons$SearchComponentKt$5.noOpAction();
            case 14:
                return ComposableSingletons$SearchComponentKt$5.noOpActionTwo();
            case 15:
                return ComposableSingletons$SearchComponentKt$7.noOpAction();
            case 16:
                return ComposableSingletons$SearchComponentKt$7.noOpActionTwo();
            case 17:
                return ComposableSingletons$SearchInputKt$1.noOpAction();
            case 18:
                return ComposableSingletons$SearchInputKt$3.noOpAction();
            case 19:
                return ComposableSingletons$SearchInputKt$5.noOpAction();
            default:
                // Selector 20 and any value outside 0 to 19 fall back to
                // DestinationInputKt.noOpLambda.
                return DestinationInputKt.noOpLambda();
        }
    }
}
