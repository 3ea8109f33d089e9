/*
 * Forwards a decimal value and its text to one of three value-change handlers, each of which also
 * receives the state fixed at construction. Selectors 0 and 1 pick the first and second handler,
 * and any other value picks the third.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.l0_2;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function2;

/** Decimal value change callback, chosen by {@code selector}. */
public final class TextFieldDecimalFunction implements Function2 {
    public final int selector;
    public final l0_2 state;

    public TextFieldDecimalFunction(l0_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int selector = this.selector;
        // Both casts run before the switch, so a wrong argument type fails for every selector. A
        // null passes a reference cast and is handed on to the handler.
        BigDecimal bigDecimal = (BigDecimal) first;
        String str = (String) second;
        switch (selector) {
            case 0:
                return ComposableSingletons$TextFieldKt$7.firstValueChange(state, bigDecimal, str);
            case 1:
                return ComposableSingletons$TextFieldKt$7.secondValueChange(state, bigDecimal, str);
            default:
                return ComposableSingletons$TextFieldKt$7.thirdValueChange(state, bigDecimal, str);
        }
    }
}
