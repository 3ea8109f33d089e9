/*
 * Renders a clickable close label. It loads the localized close string and takes a ClickCallback
 * wrapping onClose from a composer slot. It draws the text in the EMPHASIS color with the
 * reservationErrorDialogCloseButton test tag.
 */
package app.reservation.ui;

import app.modifier.ModifierCompanion;
import app.resources.StringResourcesKt;
import app.sheet.TextHelper;
import app.typography.ColorHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * エラーダイアログの閉じるボタン
 */
public final class ErrorDialogContent implements Function2 {
    /**
     * Called through a ClickCallback when the label is clicked; the label does nothing else
     * itself.
     */
    public final Function0 onClose;

    public ErrorDialogContent(Function0 function0) {
        this.onClose = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        String strStringResource = StringResourcesKt.stringResource(R.string.close, composer, 0);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(1713679431);
        Function0 onClose = this.onClose;
        // Unlike the sentinel-only slots elsewhere, the callback is rebuilt whenever i(onClose)
        // returns true as well as on the n_2.a sentinel, so the stored ClickCallback follows
        // onClose when that check reports a change.
        boolean changed = composerImpl2.i(onClose);
        Object objP = composerImpl2.P();
        if (changed || objP == androidx.compose.runtime.n_2.a) {
            objP = new ClickCallback(onClose, 5);
            composerImpl2.n0(objP);
        }
        composerImpl2.s(false);
        // ClickCallback variant 5 is attached to the modifier through c_2.c before the test tag is
        // applied.
        TextHelper.Text__4IGK_g(strStringResource, TestTagKt.testTag(androidx.compose.foundation.c_2.c(modifierCompanion, false, null, (Function0) objP, 7), "reservationErrorDialogCloseButton"), 0L, 0L, null, ColorHolder.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131036);
    }
}
