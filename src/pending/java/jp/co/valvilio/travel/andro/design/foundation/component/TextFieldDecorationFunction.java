/*
 * Reads a value from the text field state captured at construction by calling one of four
 * accessors. Selector 0 uses the secure decorated field, 1 the numeric field, 2 the plain field,
 * and any other value the decorated field.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.jvm.functions.Function0;

import textfield.TextFieldState;

/** Reads a value from a text field state; the lambda is chosen by {@code selector}. */
public final class TextFieldDecorationFunction implements Function0 {
    public final int selector;
    public final TextFieldState state;

    public TextFieldDecorationFunction(TextFieldState state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // invoke takes no argument, so its result depends only on the stored state and on which
        // accessor the selector picks.
        switch (selector) {
            case 0:
                return SecureTextFieldKt$TravelSecureTextFieldWithDecoration$5$Decoration$1.firstValue(state);
            case 1:
                return TextFieldKt$NumericTravelTextField$1.thirdValue(state);
            case 2:
                return TextFieldKt$TravelTextField$1$1.thirdValue(state);
            default:
                return TextFieldKt$TravelTextFieldWithDecoration$5$Decoration$1.firstValue(state);
        }
    }
}
