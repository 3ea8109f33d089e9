/*
 * Composable body for the reservation detail top bar. It keeps a back callback that forwards to
 * the navigator's navigateUp, rebuilding it only when the navigator check reports a change or the
 * slot is still empty. On every pass it also builds a new ActionCallback from the view model,
 * context and navigation state. Both callbacks go to ReservationDetailTopBar.
 */
package app.reservation.ui;

import android.content.Context;

import player.PlayerController;
import app.preview.ActionCallback;
import app.reservation2.ReservationDetailViewModel4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReservationDetailTopBarContent implements Function2 {
    public final PlayerController navigator;
    public final ReservationDetailViewModel4 viewModel;
    public final Context context;
    /**
     * State passed, along with the view model and context, into the ActionCallback built on each
     * pass.
     */
    public final androidx.compose.runtime.x1_2 navigationState;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the masked changed flags equal 0x2 and the composer allows skipping.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-910270353);
        boolean changed = composerImpl.i(this.navigator);
        Object rememberedValue = composerImpl.rememberedValue();

        Object callbackSlot;
        // Rebuilding on a navigator change keeps the stored callback from pointing at an old
        // navigator; otherwise the stored one is reused.
        if (changed || rememberedValue == androidx.compose.runtime.n_2.a) {
            // The callback names navigateUp and its signature "()Z", a method taking no arguments
            // and returning a boolean.
            callbackSlot = new ReferenceForwarder(0, this.navigator, PlayerController.class, "navigateUp", "navigateUp()Z", 8, 3);
            composerImpl.updateRememberedValue(callbackSlot);
        } else {
            callbackSlot = rememberedValue;
        }
        Object onBackAction = callbackSlot;

        composerImpl.s(false);

        // Not remembered, so a new callback object is made on every composition of this body.
        ActionCallback issueLambda = new ActionCallback(this.viewModel, this.context, this.navigationState, 9);

        // The cast relies on the slot holding the ReferenceForwarder stored above.
        Function0 onBack = (Function0) onBackAction;

        TopBarComposables.ReservationDetailTopBar(
                onBack,
                issueLambda,
                null,
                composerImpl,
                0,
                4
        );
    }

    /**
     * Stores the navigator, view model, context and state in that order for use on each pass.
     */
    public ReservationDetailTopBarContent(PlayerController controller, ReservationDetailViewModel4 viewModel, Context context, androidx.compose.runtime.x1_2 state) {
        this.navigator = controller;
        this.viewModel = viewModel;
        this.context = context;
        this.navigationState = state;
    }
}
