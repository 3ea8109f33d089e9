/*
 * Composable snackbar slot that shows a SnackbarHost bound to the captured host state. The host's
 * items are rendered by SnackbarItem, which gets the same host state and view model and is wrapped
 * in a remembered lambda.
 */
package app.campaign2;

import app.composable.ComposableLambdaFactory;

import app.sheet.SnackbarHostKt;
import app.sheet.SnackbarHostState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("all")
public final class SnackbarContent implements Function2 {
    public final SnackbarHostState hostState;
    public final CampaignViewModel viewModel;

    public SnackbarContent(SnackbarHostState hostState, CampaignViewModel viewModel) {
        this.hostState = hostState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips all output when the masked flags equal 2 and the composer is skipping, which keeps
        // the previous host.
        if ((changed & 0xb) == 2) {
            ComposerImpl composer1 = (ComposerImpl) composer;
            if (composer1.getSkipping()) {
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            }
        }
        // The locals copy the fields, so the item lambda captures this instance's host state and
        // view model.
        CampaignViewModel viewModel = this.viewModel;
        SnackbarHostState hostState = this.hostState;
        SnackbarHostKt.SnackbarHost(hostState, null, ComposableLambdaFactory.rememberComposableLambda(1659572778, true, new SnackbarItem(hostState, viewModel), composer, 54), composer, 390, 2);
    }
}
