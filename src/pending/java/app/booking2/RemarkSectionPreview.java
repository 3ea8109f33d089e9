/*
 * Preview composable that shows one remark section with fixed sample question and message texts,
 * fixed boolean flags and a click action. When the value read back from the composer equals n_2.a,
 * a ContentResetAction(10) is created and handed to n0, and that object becomes the click action.
 * Otherwise the returned object is used as the action.
 */
package app.booking2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.foundation.layout.a_2;

import ui.ModifierCompanion;

import provider.data.ContentResetAction;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemarkSectionPreview implements Function2 {
    public static final RemarkSectionPreview INSTANCE = new RemarkSectionPreview();

    public RemarkSectionPreview() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1285393725);
        Object value = composerImpl.P();
        // Remembered click handler, created only on first composition
        if (value == n_2.a) {
            value = new ContentResetAction(10);
            composerImpl.n0(value);
        }
        Function0 onClick = (Function0) value;
        composerImpl.s(false);
        // The three booleans are passed as true, false, true. The modifier is built from the
        // theme's medium spacing, so the preview's spacing follows the theme in scope.
        RemarkSections.RemarkSection("test question from hotel", "pet test message from hotel", true, false, true, onClick, a_2.l(ModifierCompanion.INSTANCE, TravelTheme.INSTANCE.getSpacing(composerImpl, TravelTheme.$stable).getMedium2_D9Ej5fM()), null, null, composerImpl, 224694, 384);
    }
}
