/*
 * Hosts the download dialog content, passing the literal text "name" and a callback that is
 * created once and then remembered for the life of this composition slot.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DownloadDialogHost implements Function2 {
    public static final DownloadDialogHost instance = new DownloadDialogHost();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Remember the dialog callback across recompositions.
        composerImpl.c0(-1000828604);
        // The slot is read with no key, so the stored callback is reused on every later
        // composition.
        Object remembered = composerImpl.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            // This is created only on first composition, when the slot is still empty.
            remembered = new CallbackAdapter2(15);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.s(false);
        // The remembered callback is cast to Function1 and passed as the dialog's single-argument
        // callback.
        DownloadDialogKt.DownloadDialogContent("name", null, (Function1) remembered, composerImpl, 390, 2);
        return Unit.INSTANCE;
    }
}
