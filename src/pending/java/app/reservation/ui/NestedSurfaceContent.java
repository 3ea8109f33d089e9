package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.reservation.data.OverseasDpReservation;

/**
 * Surface wrapping UpcomingQuickActions for the same uiState, so the quick-action row renders
 * inside a TravelSurface.
 */
public final class NestedSurfaceContent implements Function2 {
    public final OverseasDpReservation uiState;

    public NestedSurfaceContent(OverseasDpReservation overseasDpReservation) {
        this.uiState = overseasDpReservation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        // A new UpcomingQuickActions is constructed on every pass that is not skipped.
        if ((i10 & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                    i0.s_2.rememberComposableLambda(2133092608, true, new UpcomingQuickActions(this.uiState), composer, 54),
                    composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
