package app.nickname;

import app.closures.LambdaDispatcher;
import app.di.MethodReferenceAdapter;
import app.review.edit.NickNameArgs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import navigation.ResultNavigator;

/**
 * Nickname header with its label from model and its enabled flag from enabledState. The dispatcher
 * and presenter supply the two callbacks.
 */
public final class NicknameScreenContent implements Function2 {
    public final NickNameArgs model;
    public final ResultNavigator presenter;
    public final x1_2 enabledState;
    public final UpdateNicknameViewModel navigator;
    public final N.m_2 callbacks;

    public NicknameScreenContent(NickNameArgs model, ResultNavigator presenter, x1_2 enabledState, UpdateNicknameViewModel navigator, N.m_2 callbacks) {
        this.model = model;
        this.presenter = presenter;
        this.enabledState = enabledState;
        this.navigator = navigator;
        this.callbacks = callbacks;
    }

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
        String headerLabel = R0.g_2.stringResource(model.headerLabelRes, composer, 0);
        // Unboxing throws NullPointerException if the state holds null.
        boolean enabled = (Boolean) enabledState.getValue();
        // Built fresh on every pass, unlike the presenter callback below.
        LambdaDispatcher dispatcher = new LambdaDispatcher(3, navigator, callbacks);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-284352862);
        ResultNavigator presenter = this.presenter;
        boolean changedPresenter = composerImpl.i(presenter);
        Object cachedFunction = composerImpl.P();
        // The adapter is rebuilt only when presenter changes or the slot is empty.
        if (changedPresenter || cachedFunction == androidx.compose.runtime.n_2.a) {
            cachedFunction = new MethodReferenceAdapter(presenter, 6);
            composerImpl.n0(cachedFunction);
        }
        KFunction function = (KFunction) cachedFunction;
        composerImpl.s(false);
        // The cached KFunction must also be a Function0, or this cast throws. Mask 16 leaves the
        // null at position 4 at its default.
        NicknameScreenKt.UpdateNicknameHeader(headerLabel, enabled, dispatcher, (Function0) function, null, composerImpl, 0, 16);
    }
}
