/*
 * Singleton composable callback that takes a Composer and change flags and draws nothing. When the
 * flags masked with 11 equal 2 and the composer is skipping, it calls skipToGroupEnd. Otherwise it
 * returns without making any call. The Object overload unboxes the flags and returns Unit.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentPreview implements Function2 {
    public static final EmptyContentPreview INSTANCE = new EmptyContentPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
    }
}
