/*
 * Turns a boxed int into a call on one of three count-change handlers, picked by the fixed
 * selector: 0 for the adult count, 1 for the room count, and any other value for the preview's
 * first count.
 */
package jp.co.valvilio.travel.andro.design.foundation.card;

import kotlin.jvm.functions.Function1;

/** Int callback whose body is chosen by {@code selector}. */
public final class GuestCardIntFunction implements Function1 {
    public final int selector;

    public GuestCardIntFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        int selector = this.selector;
        // The value is unboxed before the switch, so a null argument throws NullPointerException
        // whatever the selector.
        int intValue = (Integer) value;
        switch (selector) {
            case 0:
                return ComposableSingletons$GuestCardKt$1.onAdultCountChange(intValue);
            case 1:
                return ComposableSingletons$GuestCardKt$1.onRoomCountChange(intValue);
            default:
                return GuestCardKt$PreviewGuestCardGroup$1$1$1$1.firstCountChange(intValue);
        }
    }
}
