package app.booking2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import filter.ChipFilterState;

import snapshot.RoomList;

import com.google.android.gms.internal.measurement.g2_2;

import app.closures.LambdaDispatcher;

import jp.co.valvilio.travel.andro.design.foundation.component.RoomingModalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Footer that derives a summary from the room list and wires a click handler that also receives
 * it.
 */
public final class RoomingSummaryFooter implements Function2 {
    public final RoomList state;
    public final Function1 onSummaryClick;

    public RoomingSummaryFooter(RoomList roomList, Function1 function1) {
        this.state = roomList;
        this.onSummaryClick = function1;
    }

    /**
     * obj must be a Composer and obj2 a Number, or the casts throw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        RoomList state = this.state;
        // The summary is recomputed from state on every pass, not stored.
        ChipFilterState summary = g2_2.c0(state);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-294425208);
        Function1 function1 = this.onSummaryClick;
        // Only function1 is compared; state is not part of this check.
        boolean changed = composerImpl.i(function1);
        Object value = composerImpl.P();
        // Recreate the click handler when the callback changes
        if (changed || value == n_2.a) {
            // LambdaDispatcher id 10 captures both this state and function1.
            value = new LambdaDispatcher(10, state, function1);
            composerImpl.n0(value);
        }
        Function0 onClick = (Function0) value;
        composerImpl.s(false);
        // composerImpl is the same object as composer, only typed as ComposerImpl.
        RoomingModalKt.RoomingSummaryFooter(summary, onClick, null, false, composerImpl, 0, 12);
    }
}
