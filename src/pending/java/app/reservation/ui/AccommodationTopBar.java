/*
 * Composes the accommodation header bar. It builds a navigate-up callback from the held
 * PlayerController, remembers it in the composition, and passes it to DPTopBar with a
 * string-resource title and a test tag.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.search.filter.NavigatorCallback;

import player.PlayerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccommodationTopBar implements Function2 {
    /**
     * The controller that the remembered callback is built around. Once it changes, the next
     * composition builds a fresh callback.
     */
    public final PlayerController navigator;

    public AccommodationTopBar(PlayerController playerController) {
        this.navigator = playerController;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Remember the navigate-up callback, recreating it when the navigator changes.
        composerImpl.c0(-450574667);
        PlayerController playerController = this.navigator;
        // The result of i(...) on the controller is one of the two triggers for rebuilding the
        // callback. The other trigger is an empty slot on first composition.
        boolean navigatorChanged = composerImpl.i(playerController);
        Object remembered = composerImpl.rememberedValue();
        // Until a rebuild is triggered, the stored callback is reused, so DPTopBar receives the
        // same object across recompositions.
        if (navigatorChanged || remembered == Composer.Companion.getEmpty()) {
            // The controller is wrapped together with the method name navigateUp and its
            // descriptor, and the result is cast to Function0 below.
            remembered = new NavigatorCallback(0, playerController, PlayerController.class, "navigateUp", "navigateUp()Z", 8, 27);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.s(false);
        // The header title is read from a string resource, and the modifier carries the tag
        // rsvDpAccommodationHeader so tests can locate this bar.
        CarInfoScreenKt.DPTopBar((Function0) remembered, StringResources_androidKt.stringResource(2131886599, composerImpl, 0), TestTagKt.testTag(Modifier.Companion, "rsvDpAccommodationHeader"), composerImpl, 384, 0);
        return Unit.INSTANCE;
    }
}
