/*
 * Previews CommentSection with a click callback kept per composer. The untyped invoke unboxes the
 * flags and calls the typed invoke. That method returns after V() when the skip test passes.
 * Otherwise it reuses the object from P(), or stores a new CallbackLambda(2) through n0 when P()
 * gives the n_2.a marker.
 */
package app.design.sheets;

import app.profile.models.CallbackLambda;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentSectionPreview implements Function2 {
    public static final @NotNull CommentSectionPreview INSTANCE = new CommentSectionPreview();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            @Nullable androidx.compose.runtime.Composer composer,
            int $changed
    ) {
        // The same test as the other previews: for $changed = 2 the masked value is 2, so the body
        // runs only if F() is false; for $changed = 3 it always runs.
        if ((($changed & 0b1011) == 0b0010) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }

        ((ComposerImpl) composer).c0(2037009039);
        Object callback = ((ComposerImpl) composer).P();
        if (callback == androidx.compose.runtime.n_2.a) {
            callback = new CallbackLambda(2);
            ((ComposerImpl) composer).n0(callback);
        }
        ((ComposerImpl) composer).s(false);

        // Only the first argument, the cached callback, is supplied. The nulls, zeros and false
        // are placeholders whose meaning the trailing 6 and 510 pass to the callee.
        CommentSectionComponent.CommentSection(
                (Function0) callback,
                null,
                null,
                null,
                0,
                0,
                null,
                null,
                false,
                composer,
                6,
                510
        );
    }
}
