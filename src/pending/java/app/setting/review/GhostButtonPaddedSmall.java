/*
 * Composable content that renders a travel ghost button labelled by
 * ComposableLambdaHolder.paddedBodySmallLabel. It is built like the paddedBodySmallText variant:
 * clicks go to the stored callback, and a modifier derived from theme spacing is supplied.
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

public final class GhostButtonPaddedSmall implements Function2 {
    public final Function0 onClick;

    public GhostButtonPaddedSmall(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Returning here means the theme spacing lookup below never runs on a skipped pass.
        if ((changed & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        // The mask 32760 (0x7FF8) clears bits 0 to 2, so the label, onClick and the spacing-based
        // modifier are all taken as given and the remaining parameters default.
        ButtonKt.TravelGhostButton(ComposableLambdaHolder.paddedBodySmallLabel, this.onClick, androidx.compose.foundation.layout.a_2.p(ModifierCompanion.INSTANCE, 0.0f, 0.0f, TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.$stable).getSmall3_D9Ej5fM(), 0.0f, 11), false, null, null, null, null, null, null, null, null, null, null, null, composer, 6, 0, 32760);
    }
}
