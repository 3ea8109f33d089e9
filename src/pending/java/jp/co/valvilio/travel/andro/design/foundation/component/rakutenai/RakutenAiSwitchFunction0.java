/*
 * Lets one class stand in for eight no-argument lambdas: the constructor stores a selector, and
 * invoke dispatches on it to a fixed helper and returns whatever that helper returns.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.rakutenai;

import kotlin.jvm.functions.Function0;

public final class RakutenAiSwitchFunction0 implements Function0 {
    public final int selector;

    public RakutenAiSwitchFunction0(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 through 6 map to the cases below; 7 and any other value, negatives included,
        // fall through to emptyUnitClick.
        switch (this.selector) {
            case 0:
                return AnimatedToolTipKt$TestingShadowBoxPreview$1.noOpUnit();
            case 1:
                return AnimatedToolTipKt.noOpCircleClose();
            case 2:
                return AnimatedToolTipKt.noOpUnit();
            case 3:
                return AnimatedToolTipKt.createIndexState();
            case 4:
                return RakutenAiButtonKt.noOpClick();
            case 5:
                return RakutenAiFabKt.emptyUnitIcon();
            case 6:
                return RakutenAiFabKt.emptyUnit();
            default:
                return RakutenAiFabKt.emptyUnitClick();
        }
    }
}
