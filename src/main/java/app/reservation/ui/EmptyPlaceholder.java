/*
 * Composable content that emits no UI. Both paths return Unit, so the shared singleton can fill
 * any content slot that must not draw anything.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyPlaceholder implements Function2 {
    public static final EmptyPlaceholder instance = new EmptyPlaceholder();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The changed flags are masked with 0xb, and a result of 2 permits skipping. For example,
        // 2 & 0xb is 2, which may skip, while 3 & 0xb is 3, which falls through.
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
