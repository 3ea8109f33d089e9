/*
 * Turns a kind code into a no-argument Function0 that runs one of thirty fixed preview callbacks,
 * each a static method with no parameters, and returns that method's result. No other state is
 * held, so two instances with the same kind behave identically.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonLambda implements Function0 {
    // Selects which preview callback is invoked.
    public final int kind;

    /**
     * The kind is the only input and is not validated; values outside 0 to 28 run the default
     * callback.
     */
    public ComposableSingletonLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The case numbers follow the owning object, not the method names: 0 and 1 go to the chip
        // previews and 2 and 3 to the two badge objects. Kinds 4 to 11 go to BannerKt$6, 12 to 17
        // to BannerKt$8, 18 to 22 to ButtonKt$1, 23 to 27 to ButtonKt$3, and 28 plus the default
        // to ButtonKt$6.
        switch (this.kind) {
            case 0:
                return ActionInputChipKt$ActionChipPreview$1$1.onChipPreviewClick();
            case 1:
                return ActionInputChipKt$InputChipPreview$1$1.onInputChipClick();
            case 2:
                return ComposableSingletons$BadgeKt$11.onBadgePreviewClick();
            case 3:
                return ComposableSingletons$BadgeKt$15.onBadgePreviewClick();
            case 4:
                // Within one object the kinds do not follow the order in the names: kind 4 runs
                // onThirdBannerAction while kind 9 runs onFirstBannerAction, so a kind cannot be
                // derived from a method name.
                return ComposableSingletons$BannerKt$6.onThirdBannerAction();
            case 5:
                return ComposableSingletons$BannerKt$6.onEighthBannerAction();
            case 6:
                return ComposableSingletons$BannerKt$6.onFourthBannerAction();
            case 7:
                return ComposableSingletons$BannerKt$6.onSixthBannerAction();
            case 8:
                return ComposableSingletons$BannerKt$6.onFifthBannerAction();
            case 9:
                return ComposableSingletons$BannerKt$6.onFirstBannerAction();
            case 10:
                return ComposableSingletons$BannerKt$6.onSecondBannerAction();
            case 11:
                return ComposableSingletons$BannerKt$6.onSeventhBannerAction();
            case 12:
                return ComposableSingletons$BannerKt$8.onFourthBannerAction();
            case 13:
                return ComposableSingletons$BannerKt$8.onSecondBannerAction();
            case 14:
                return ComposableSingletons$BannerKt$8.onSixthBannerAction();
            case 15:
                return ComposableSingletons$BannerKt$8.onThirdBannerAction();
            case 16:
                return ComposableSingletons$BannerKt$8.onFifthBannerAction();
            case 17:
                return ComposableSingletons$BannerKt$8.onFirstBannerAction();
            case 18:
                return ComposableSingletons$ButtonKt$1.onFirstButtonClick();
            case 19:
                return ComposableSingletons$ButtonKt$1.onThirdButtonClick();
            case 20:
                return ComposableSingletons$ButtonKt$1.onFifthButtonClick();
            case 21:
                return ComposableSingletons$ButtonKt$1.onFourthButtonClick();
            case 22:
                return ComposableSingletons$ButtonKt$1.onSecondButtonClick();
            case 23:
                return ComposableSingletons$ButtonKt$3.onSecondButtonClick();
            case 24:
                return ComposableSingletons$ButtonKt$3.onFourthButtonClick();
            case 25:
                return ComposableSingletons$ButtonKt$3.onFifthButtonClick();
            case 26:
                return ComposableSingletons$ButtonKt$3.onFirstButtonClick();
            case 27:
                return ComposableSingletons$ButtonKt$3.onThirdButtonClick();
            case 28:
                return ComposableSingletons$ButtonKt$6.onSecondButtonClick();
            // Every kind from 29 upward, and every negative kind, runs onThirdButtonClick.
            default:
                return ComposableSingletons$ButtonKt$6.onThirdButtonClick();
        }
    }
}
