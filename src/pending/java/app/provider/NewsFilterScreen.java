/*
 * Stateless singleton composable lambda that shows InternalYadoNewsFilterScreen with two callbacks
 * taken from composer slots. One is a Function0 from ActionCallbackFactory(29) and the other a
 * Function1 from SheetCallback(26), each built only when its slot read returns n_2.a.
 */
package app.provider;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewsFilterScreen implements Function2 {
    public static final NewsFilterScreen Instance = new NewsFilterScreen();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // This is the same skip path as the other screens: V() is called, then the method returns.
        if ((changed & 0xb) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }

        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.c0(-765041153);

        Object onBack = composerImpl.P();
        if (onBack == androidx.compose.runtime.n_2.a) {
            onBack = new app.provider.ActionCallbackFactory(29);
            composerImpl.n0(onBack);
        }

        // The cast requires ActionCallbackFactory to implement Function0; otherwise this line
        // throws ClassCastException.
        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) onBack;

        Object onConfirm = composeutil.HashUtils.nextRememberedValue(-765039969, composerImpl, false);
        if (onConfirm == androidx.compose.runtime.n_2.a) {
            onConfirm = new app.setting.review.SheetCallback(26);
            composerImpl.n0(onConfirm);
        }

        // Likewise, SheetCallback must implement Function1 for this cast to succeed.
        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) onConfirm;

        composerImpl.s(false);

        // 31571L and true are passed as fixed values alongside both callbacks.
        YadoNewsFilterScreenKt.InternalYadoNewsFilterScreen(function0, function1, 31571L, true, null, composerImpl, 3510, 16);
    }
}
