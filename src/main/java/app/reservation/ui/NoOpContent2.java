/*
 * Empty composable body with the same shape as the other no-op content. The single static instance
 * is reused, and composing it adds nothing to the tree.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpContent2 implements Function2 {
    public static final NoOpContent2 instance = new NoOpContent2();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Skipping happens only when the masked flags equal 2 and the composer also reports
        // skipping. In every other case the method just returns Unit.
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
