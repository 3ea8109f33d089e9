/*
 * Composable body that fills a TravelScaffold: the header slot gets a CloseHeaderContent built
 * from onBack, and the content slot gets a PaddedContentLambda built from the activity, the
 * BookingStepOneViewModel and the state object. Both are wrapped through rememberComposableLambda
 * before being passed in.
 */
package app.booking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.x1_2;

import i0.s_2;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import player.PlayerController;

public final class ScaffoldContent implements Function2 {
    public final PlayerController onBack;
    public final androidx.appcompat.app.i_2 activity;
    public final BookingStepOneViewModel navigator;
    public final x1_2 state;

    public ScaffoldContent(PlayerController onBack, androidx.appcompat.app.i_2 activity, BookingStepOneViewModel navigator, x1_2 state) {
        this.onBack = onBack;
        this.activity = activity;
        this.navigator = navigator;
        this.state = state;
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
        PlayerController onBack = this.onBack;
        // Each wrapped lambda has its own fixed key, 2133239100 here and -1237562327 for the body,
        // which keeps the two apart in the composer; a fresh CloseHeaderContent is handed over on
        // every pass.
        i0.b_2 content = s_2.rememberComposableLambda(2133239100, true, new CloseHeaderContent(onBack), composer, 54);
        // The navigator field holds the view model; it is passed on as the second argument of
        // PaddedContentLambda.
        BookingStepOneViewModel viewModel = navigator;
        x1_2 state = this.state;
        androidx.appcompat.app.i_2 activity = this.activity;
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, null, content, null, null, null, 0, 0L, 0L, null, false,
                s_2.rememberComposableLambda(-1237562327, true, new PaddedContentLambda(activity, viewModel, state), composer, 54), composer, 384, 48, 2043);
    }
}
