/*
 * Stateless composable body that shows the nickname header with a fixed string resource title and
 * enabled set to true. Its two callbacks are ResultSupplier objects with arguments 15 and 16, each
 * created once and then reused from remembered slots, since nothing they are built from can change
 * between passes.
 */
package app.nickname;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.o0_2;

import editprofile.ResultSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import util.HashUtils;

public final class NicknameHeaderContent implements Function2 {
    public static final NicknameHeaderContent INSTANCE = new NicknameHeaderContent();

    @Override
    public final Object invoke(Object changed1, Object changed2) {
        invoke((Composer) changed1, ((Number) changed2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        String headerTitle = R0.g_2.stringResource(2131887622, composer, 0);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(232105571);
        Object cachedOnBack = composerImpl.P();
        o0_2 emptyMarker = androidx.compose.runtime.n_2.a;
        // No key is checked, so the callback is built only when the slot holds the empty marker,
        // which happens on the first pass.
        if (cachedOnBack == emptyMarker) {
            cachedOnBack = new ResultSupplier(15);
            composerImpl.n0(cachedOnBack);
        }
        Function0 onBack = (Function0) cachedOnBack;
        // The second callback is looked up through HashUtils.rememberedValueInGroup under its own
        // key, 232105699, and follows the same create-once rule with argument 16.
        Object cachedOnAction = HashUtils.rememberedValueInGroup(232105699, composerImpl, false);
        if (cachedOnAction == emptyMarker) {
            cachedOnAction = new ResultSupplier(16);
            composerImpl.n0(cachedOnAction);
        }
        Function0 onAction = (Function0) cachedOnAction;
        composerImpl.s(false);
        NicknameScreenKt.UpdateNicknameHeader(headerTitle, true, onBack, onAction, null, composerImpl, 3504, 16);
    }
}
