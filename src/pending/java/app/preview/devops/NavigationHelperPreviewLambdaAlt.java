/*
 * Same body as NavigationHelperPreviewLambda: a stateless singleton whose Object overload unboxes
 * its arguments, calls the typed overload and returns Unit, drawing NavigationHelperDevOps unless
 * the skip check returns first.
 */
package app.preview.devops;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationHelperPreviewLambdaAlt implements Function2 {

    public static final NavigationHelperPreviewLambdaAlt INSTANCE = new NavigationHelperPreviewLambdaAlt();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The mask 11 keeps bits 0, 1 and 3, so changed = 2 or 6 reaches the skip check, while 0, 3 or
     * 10 always draw.
     */
    public final void invoke(Composer composer, int changed) {
        // Nothing changed: let the composer skip this group if it can
        if ((changed & 11) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }
        NavigationHelperKt.NavigationHelperDevOps(null, composer, 0, 1);
    }
}
