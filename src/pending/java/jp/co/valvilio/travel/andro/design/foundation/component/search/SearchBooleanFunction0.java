/*
 * Captures a boolean and one further object as a no-argument lambda; invoke routes both to one of
 * three click or focus helpers chosen by the stored selector.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search;

import kotlin.jvm.functions.Function0;

import r0.q;

public final class SearchBooleanFunction0 implements Function0 {
    public final int selector;
    public final boolean $canInputInSuggestion;
    public final Object $focusRequester$delegate;

    public SearchBooleanFunction0(boolean canInputInSuggestion, Object focusRequesterDelegate, int selector) {
        this.selector = selector;
        this.$canInputInSuggestion = canInputInSuggestion;
        this.$focusRequester$delegate = focusRequesterDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 and 1 cast the stored object to Function0 for the room-guest click handlers;
        // any other value casts it to q, so the stored object's type must match the selector.
        switch (this.selector) {
            case 0:
                return RoomGuestInputKt.onMinimizedRoomGuestInputClick(this.$canInputInSuggestion, (Function0) this.$focusRequester$delegate);
            case 1:
                return RoomGuestInputKt.onRoomGuestInputClick(this.$canInputInSuggestion, (Function0) this.$focusRequester$delegate);
            default:
                return SearchInputKt$SearchInputField$4.requestFocusIfNeeded(this.$canInputInSuggestion, (q) this.$focusRequester$delegate);
        }
    }
}
