/*
 * Singleton Compose body with no inputs that renders EditProfileScreenKt.GoToSettingDialogDirect.
 * It passes two callbacks, ResultSupplier(1) and ResultSupplier(2), and both return Unit. Each
 * callback is built only when the value read back from the composer equals
 * androidx.compose.runtime.n_2.a, and is then handed to n0.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.util.HashUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionsPreview implements Function2 {

    public static final ActionsPreview INSTANCE = new ActionsPreview();

    /**
     * Untyped Function2 entry point: it casts the arguments to Composer and Number and always
     * returns Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The early exit needs i masked by 11 to equal exactly 2. For example, i = 6 gives 6 & 11
        // = 2, and if F() is true only V() runs. i = 3 gives 3, so the dialog is always built.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-2050797697);
        Object result = composerImpl.P();
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        if (result == empty) {
            result = new ResultSupplier(1);
            composerImpl.n0(result);
        }
        Function0 base = (Function0) result;
        // Moves on to the next remember group and reads its slot
        Object HashUtils_result = HashUtils.nextRememberedValue(-2050797185, composerImpl, false);
        if (HashUtils_result == empty) {
            HashUtils_result = new ResultSupplier(2);
            composerImpl.n0(HashUtils_result);
        }
        Function0 second = (Function0) HashUtils_result;
        composerImpl.s(false);
        EditProfileScreenKt.GoToSettingDialogDirect(base, second, composerImpl, 54);
    }

}
