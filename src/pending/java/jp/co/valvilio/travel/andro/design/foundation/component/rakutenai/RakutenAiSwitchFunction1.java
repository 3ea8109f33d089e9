/*
 * Bundles five one-argument lambdas behind a stored selector; invoke casts its input to the type
 * the chosen helper expects and returns that helper's result.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.rakutenai;

import kotlin.jvm.functions.Function1;

import animation.core.p_2;

import t0.A_2;

public final class RakutenAiSwitchFunction1 implements Function1 {
    public final int selector;

    public RakutenAiSwitchFunction1(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // The cast is done per case, so selector 2 needs an Integer input and selector 4 or higher
        // a String; any other type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return AnimatedToolTipKt$AnimatedToolTip$5$1$1$3.contentTransform((p_2) input);
            case 1:
                return ComposableSingletons$RakutenAiButtonKt$1.noOpPromptCallback((String) input);
            case 2:
                return AnimatedToolTipKt.unitForIndex((Integer) input);
            case 3:
                return AnimatedToolTipKt.scaleGraphicsLayer((A_2) input);
            default:
                return RakutenAiFabKt.ignoreText((String) input);
        }
    }
}
