/*
 * Renders a preview of FilterComposables.FiltersBottomBar with two remembered ClickHandlerLambda
 * callbacks, true and null. The first callback is read from the current slot and the second
 * through HashUtils.rememberKeyed with its own key. Each callback is created and stored only when
 * its lookup returns n_2.a.
 */
package app.search.ui;

import accommodation.status.model.ClickHandlerLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import util.HashUtils;

public final class FiltersBottomBarPreview implements Function2 {
    public static final FiltersBottomBarPreview instance = new FiltersBottomBarPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed 2, 2 masked with 0xb stays 2, so a skipping composer jumps to the group end
        // and neither callback is looked up.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(44098107);
        Object value = composerImpl.rememberedValue();
        // The marker is read once and reused for both comparisons below.
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        if (value == empty) {
            value = new ClickHandlerLambda(6);
            composerImpl.updateRememberedValue(value);
        }
        Function0 function = (Function0) value;
        // This lookup runs only after the first callback has been resolved and stored.
        Object value1 = HashUtils.rememberKeyed(44098971, composerImpl, false);
        if (value1 == empty) {
            value1 = new ClickHandlerLambda(7);
            composerImpl.updateRememberedValue(value1);
        }
        Function0 function1 = (Function0) value1;
        composerImpl.s(false);
        FilterComposables.FiltersBottomBar(function, function1, true, null, composerImpl, 438, 8);
    }
}
