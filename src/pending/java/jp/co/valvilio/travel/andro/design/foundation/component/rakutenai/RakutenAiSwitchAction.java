/*
 * Packages a callback and one stored argument as a no-argument Kotlin function; the selector fixed
 * at construction picks which helper receives them when invoke runs.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.rakutenai;

import androidx.compose.runtime.j0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RakutenAiSwitchAction implements Function0 {
    public final int selector;
    public final Function1 callback;
    public final Object argument;

    public RakutenAiSwitchAction(Function1 callback, Object argument, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 casts argument to j0_2 for textClickHandler; any other value casts it to
        // String for invokeWithText, so a mismatched argument type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return AnimatedToolTipKt$AnimatedToolTip$5$1.textClickHandler(this.callback, (j0_2) this.argument);
            default:
                return RakutenAiButtonKt.invokeWithText((String) this.argument, this.callback);
        }
    }
}
