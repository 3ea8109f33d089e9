/*
 * Composable content that renders a travel ghost button labelled by
 * ComposableLambdaHolder.paddedBodySmallText and sends clicks to the stored callback. Unlike the
 * plain variants, it also passes a modifier built from the theme spacing.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import modifier.ModifierCompanion;

public final class GhostButtonPaddedLarge implements Function2 {
    public final Function0 onClick;

    public GhostButtonPaddedLarge(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        // The theme's small3 spacing is read through the current composer and passed as the third
        // of four float values, with the others zero. The mask 32760 (0x7FF8) keeps bit 2 clear,
        // so this modifier is used instead of the default.
        ButtonKt.TravelGhostButton(ComposableLambdaHolder.paddedBodySmallText, this.onClick, androidx.compose.foundation.layout.a_2.p(ModifierCompanion.INSTANCE, 0.0f, 0.0f, TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.$stable).getSmall3_D9Ej5fM(), 0.0f, 11), false, null, null, null, null, null, null, null, null, null, null, null, composer, 6, 0, 32760);
    }
}
