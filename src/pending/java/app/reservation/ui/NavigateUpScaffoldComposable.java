/*
 * Draws the bus-reservation detail top bar for a navigator, view model, context and state captured
 * at construction, and acts as a two-argument function. Each pass builds a new action callback,
 * while the navigate-up function comes from the composer's stored value.
 */
package app.reservation.ui;

import android.content.Context;

import G9.f_2;
import app.reservation2.BusReservationDetailViewModel;
import app.preview.ActionCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.n_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigateUpScaffoldComposable implements Function2 {
    public final f_2 navigator;
    public final BusReservationDetailViewModel viewModel;
    public final Context context;
    public final l0_2 state;

    public NavigateUpScaffoldComposable(f_2 navigator, BusReservationDetailViewModel busReservationDetailViewModel, Context context, l0_2 mutableState) {
        this.navigator = navigator;
        this.viewModel = busReservationDetailViewModel;
        this.context = context;
        this.state = mutableState;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The code calls c0 before the stored-value lookup and s(false) after storing, and
            // this bracket encloses only the navigate-up lookup.
            composerImpl.c0(-950359245);
            f_2 navigator = this.navigator;
            // The navigate-up callback is remembered and only recreated when the navigator changes.
            boolean changed = composerImpl.i(navigator);
            Object navigateUp = composerImpl.P();
            // A new forwarder is built when the navigator changed or when P() returned n_2.a, such
            // as on the first pass. It is then handed to n0.
            if (changed || navigateUp == n_2.a) {
                // The forwarder targets navigateUp on f_2 with the descriptor navigateUp()Z, a
                // method returning boolean, and it is cast to Function0 below.
                navigateUp = new ReferenceForwarder(0, navigator, f_2.class, "navigateUp", "navigateUp()Z", 8, 2);
                composerImpl.n0(navigateUp);
            }
            Function0 function = (Function0) navigateUp;
            composerImpl.s(false);
            // ActionCallback receives the view model, context, state and the integer 7, and a new
            // one is created on every pass.
            BusReservationDetailKt.showReservationBusDetailTopBar(function, new ActionCallback(this.viewModel, this.context, this.state, 7), composerImpl);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
