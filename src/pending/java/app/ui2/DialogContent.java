/*
 * Captures a dismiss callback, a m0.s_2 value, a color and inner content, then draws g_2.Dialog
 * with a fresh t_2 and a remembered composable lambda built around NightModeBackground. The state,
 * color and content pass unchanged into NightModeBackground, while onDismissRequest goes to Dialog
 * itself.
 */
package app.ui2;

import app.util2.g_2;
import app.util2.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class DialogContent implements Function2 {
    public final Function2 dialogContent;
    public final long dialogColor;
    public final m0.s_2 dialogState;
    public final Function0 onDismissRequest;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when the inputs are unchanged
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        t_2 dialogProperties = new t_2();
        g_2.Dialog(this.onDismissRequest, dialogProperties, i0.s_2.rememberComposableLambda(1225117756, true, new NightModeBackground(this.dialogState, this.dialogColor, this.dialogContent), composer, 54), composer, 432, 0);
    }

    /**
     * The parameter order is dismiss callback, m0.s_2 value, color, then content. This differs
     * from the order in which the fields are declared, so callers must follow the constructor.
     */
    public DialogContent(Function0 onDismissRequest, m0.s_2 dialogState, long dialogColor, Function2 dialogContent) {
        this.onDismissRequest = onDismissRequest;
        this.dialogState = dialogState;
        this.dialogColor = dialogColor;
        this.dialogContent = dialogContent;
    }
}
