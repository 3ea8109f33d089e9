package app.nickname;

import app.review.edit.NickNameArgs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.ramcosta.composedestinations.result.ResultBackNavigator;

/**
 * Nickname header with its label from model and its enabled flag from enabledState. The dispatcher
 * and presenter supply the two callbacks.
 */
public final class NicknameScreenContent implements Function2 {
    public final NickNameArgs model;
    public final ResultBackNavigator presenter;
    public final State enabledState;
    public final UpdateNicknameViewModel navigator;
    public final TextFieldState callbacks;

    public NicknameScreenContent(NickNameArgs model, ResultBackNavigator presenter, State enabledState, UpdateNicknameViewModel navigator, TextFieldState callbacks) {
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
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        String headerLabel = StringResources_androidKt.stringResource(model.getHeaderLabelRes(), composer, 0);
        // Unboxing throws NullPointerException if the state holds null.
        boolean enabled = (Boolean) enabledState.getValue();
        // Built fresh on every pass, unlike the presenter callback below.
        Function0 dispatcher = () -> {
            navigator.updateNickname(callbacks.getText().toString());
            return Unit.INSTANCE;
        };
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-284352862);
        ResultBackNavigator presenter = this.presenter;
        boolean changedPresenter = composerImpl.changed(presenter);
        Object cachedFunction = composerImpl.rememberedValue();
        // The adapter is rebuilt only when presenter changes or the slot is empty.
        if (changedPresenter || cachedFunction == Composer.Companion.getEmpty()) {
            cachedFunction = (Function0) () -> {
                presenter.navigateBack(false);
                return Unit.INSTANCE;
            };
            composerImpl.updateRememberedValue(cachedFunction);
        }
        Function0 function = (Function0) cachedFunction;
        composerImpl.endReplaceGroup();
        // The cached KFunction must also be a Function0, or this cast throws. Mask 16 leaves the
        // null at position 4 at its default.
        NicknameScreenKt.UpdateNicknameHeader(headerLabel, enabled, dispatcher, function, null, composerImpl, 0, 16);
    }
}
