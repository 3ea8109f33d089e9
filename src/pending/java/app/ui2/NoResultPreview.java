/*
 * Preview singleton that shows NoResultView__jt2gSs with the text "no result" and null, null and
 * 0.0f for its other three parameters. The Object overload unboxes the changed flags and returns
 * Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class NoResultPreview implements Function2 {
    public static final NoResultPreview instance = new NoResultPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When changed & 11 equals 2, as with changed 6, the choice passes to F(); if it holds,
        // V() runs and no view is drawn.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            NoResultViewKt.NoResultView__jt2gSs("no result", null, null, 0.0f, composer, 6, 14);
        }
    }
}
