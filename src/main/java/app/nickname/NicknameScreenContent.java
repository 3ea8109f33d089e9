/*
 * Composable body for the nickname update header: it reads the header label from navArgs, reads
 * the enabled flag from enabledState, and passes both with two callbacks to UpdateNicknameHeader.
 * One callback sends the text field's current text to viewModel.updateNickname; the other calls
 * navigateBack(false) on resultNavigator and is kept in the composer's remembered slot. The
 * generic invoke unboxes its arguments and forwards to the typed overload, which does all the
 * work.
 */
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
 * Nickname header with its label from navArgs and its enabled flag from enabledState. The dispatcher
 * and resultNavigator supply the two callbacks.
 */
public final class NicknameScreenContent implements Function2 {
    public final NickNameArgs navArgs;
    public final ResultBackNavigator resultNavigator;
    public final State enabledState;
    public final UpdateNicknameViewModel viewModel;
    public final TextFieldState textFieldState;

    public NicknameScreenContent(NickNameArgs navArgs, ResultBackNavigator resultNavigator, State enabledState, UpdateNicknameViewModel viewModel, TextFieldState textFieldState) {
        this.navArgs = navArgs;
        this.resultNavigator = resultNavigator;
        this.enabledState = enabledState;
        this.viewModel = viewModel;
        this.textFieldState = textFieldState;
    }

    /**
     * Function2 entry point: casts the first argument to Composer and the second to Number, runs
     * the typed overload, then returns Unit.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Mask 0xb keeps bits 0, 1 and 3, so changed = 2 passes (2 & 11 = 2) but 3 or 10 do not;
        // the group is skipped only if the composer also reports it is skipping.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        String headerLabel = StringResources_androidKt.stringResource(navArgs.getHeaderLabelRes(), composer, 0);
        // Unboxing throws if the state holds null.
        boolean enabled = (Boolean) enabledState.getValue();
        // Built fresh on every pass, unlike the resultNavigator callback below.
        Function0 dispatcher = () -> {
            // The text is read when the callback runs, not at composition, so the latest field
            // content is what gets sent.
            viewModel.updateNickname(textFieldState.getText().toString());
            return Unit.INSTANCE;
        };
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-284352862);
        ResultBackNavigator resultNavigator = this.resultNavigator;
        boolean changedResultNavigator = composerImpl.changed(resultNavigator);
        Object cachedFunction = composerImpl.rememberedValue();
        // The adapter is rebuilt only when resultNavigator changes or the slot is empty.
        if (changedResultNavigator || cachedFunction == Composer.Companion.getEmpty()) {
            cachedFunction = (Function0) () -> {
                resultNavigator.navigateBack(false);
                return Unit.INSTANCE;
            };
            composerImpl.updateRememberedValue(cachedFunction);
        }
        Function0 function = (Function0) cachedFunction;
        composerImpl.endReplaceGroup();
        NicknameScreenKt.UpdateNicknameHeader(headerLabel, enabled, dispatcher, function, null, composerImpl, 0, 16);
    }
}
