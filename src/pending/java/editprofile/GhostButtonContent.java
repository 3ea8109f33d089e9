/*
 * Composable body that renders a TravelGhostButton with a localized label and forwards clicks to
 * the Function0 given at construction. There is no shared INSTANCE, so the handler is fixed for
 * each object.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GhostButtonContent implements Function2 {
    /**
     * Passed to the button as given. The constructor does not check it for null.
     */
    public final Function0 onClick;

    public GhostButtonContent(Function0 function0) {
        this.onClick = function0;
    }

    public final void invoke(Composer composer, int i) {
        // Skips when these changed bits equal 2 and the composer allows skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The label is looked up from its resource id on every run, so it follows the current
        // configuration.
        ButtonKt.TravelGhostButton(StringResources_androidKt.stringResource(2131886375, composer, 0), this.onClick, null, false, false, null, null, null, null, null, null, composer, 0, 0, 2044);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
