/*
 * Composable content that renders one travel ghost button, labelled by the shared
 * ScreenComposableLambdas.ghostButtonD lambda, and sends clicks to the callback stored at
 * construction.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GhostButtonDContent implements Function2 {
    public final Function0 onClick;

    public GhostButtonDContent(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skipping is allowed only while the changed bits masked by 11 read exactly 2; any other
        // value, such as 0 or 3, runs the button call again.
        if ((changed & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ButtonKt.TravelGhostButton(ScreenComposableLambdas.ghostButtonD, this.onClick, null, false, null, null, null, null, null, null, null, null, null, null, null, composer, 6, 0, 32764);
        }
    }
}
