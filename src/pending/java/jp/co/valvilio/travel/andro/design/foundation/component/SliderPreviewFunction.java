/*
 * Forwards a boxed float, together with the state captured at construction, to one of two preview
 * value-change handlers. Selector 0 picks the second handler, and any other value picks the first.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.i0_2;

import kotlin.jvm.functions.Function1;

/** Slider preview value change callback, chosen by {@code selector}. */
public final class SliderPreviewFunction implements Function1 {
    public final int selector;
    public final i0_2 state;

    public SliderPreviewFunction(int selector, i0_2 state) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int selector = this.selector;
        // The value is unboxed before the switch, so a null value throws NullPointerException for
        // either selector.
        float floatValue = (Float) value;
        switch (selector) {
            case 0:
                return SliderKt$PreviewSlider$1$1.secondValueChange(state, floatValue);
            default:
                return SliderKt$PreviewSlider$1$1.firstValueChange(state, floatValue);
        }
    }
}
