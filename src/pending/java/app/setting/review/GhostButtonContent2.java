/*
 * Composable content that renders one travel ghost button, labelled by
 * ComposableLambdaHolder.paddedStyledBodySmallLabel, and forwards clicks to the callback captured
 * at construction.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GhostButtonContent2 implements Function2 {
    public final Function0 onClick;

    public GhostButtonContent2(Function0 onClick) {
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
        } else {
            // The mask 32764 (0x7FFC) leaves only bits 0 and 1 clear, so only the label and
            // onClick count as given and each later parameter takes its default.
            ButtonKt.TravelGhostButton(ComposableLambdaHolder.paddedStyledBodySmallLabel, this.onClick, null, false, null, null, null, null, null, null, null, null, null, null, null, composer, 6, 0, 32764);
        }
    }
}
