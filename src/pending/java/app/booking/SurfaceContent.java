/*
 * Outermost of the booking step bodies: it passes its four captured values, unchanged, into a
 * ScaffoldContent and places that, wrapped by rememberComposableLambda, as the content of
 * TravelSurface_qi6gXK8. ScaffoldContent in turn builds the close header and the padded body, so
 * data flows from surface to scaffold to header and body.
 */
package app.booking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.x1_2;

import i0.s_2;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import player.PlayerController;

public final class SurfaceContent implements Function2 {
    public final PlayerController onBack;
    public final androidx.appcompat.app.i_2 activity;
    public final BookingStepOneViewModel navigator;
    public final x1_2 state;

    public SurfaceContent(PlayerController onBack, androidx.appcompat.app.i_2 activity, BookingStepOneViewModel navigator, x1_2 state) {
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
        // When (changed & 0xb) == 2, for example changed = 2, and F() returns true, V() is called
        // and the surface content is not rebuilt.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        BookingStepOneViewModel viewModel = navigator;
        PlayerController onBack = this.onBack;
        androidx.appcompat.app.i_2 activity = this.activity;
        x1_2 state = this.state;
        // Only the content lambda is supplied; the leading arguments are left as null or 0L.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                s_2.rememberComposableLambda(-1365623013, true, new ScaffoldContent(onBack, activity, viewModel, state), composer, 54), composer, 196608, 31);
    }
}
