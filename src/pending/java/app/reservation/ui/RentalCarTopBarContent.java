/*
 * Draws the rental car top bar. Its back action calls navigateUp on navController, and its other
 * action is an ActionCallback built from viewModel, context and state. The back action object is
 * obtained from the composer and is rebuilt only when navController is reported changed or nothing
 * usable is stored.
 */
package app.reservation.ui;

import android.content.Context;

import app.preview.ActionCallback;
import app.reservation2.ReservationDetailViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RentalCarTopBarContent implements Function2 {
    public final G9.f_2 navController;
    public final ReservationDetailViewModel2 viewModel;
    public final Context context;
    public final androidx.compose.runtime.x1_2 state;

    public RentalCarTopBarContent(G9.f_2 navController, ReservationDetailViewModel2 viewModel, Context context, androidx.compose.runtime.x1_2 state) {
        this.navController = navController;
        this.viewModel = viewModel;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int i) {
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            composerImpl.c0(1952970931);
            G9.f_2 navController = this.navController;
            boolean changed = composerImpl.i(navController);
            Object object = composerImpl.P();
            // A ReferenceForwarder naming navigateUp on this navController is made when
            // i(navController) is true or P() returns n_2.a, and the new object is then given to
            // n0. In every other case, the previous object is reused.
            if (changed || object == androidx.compose.runtime.n_2.a) {
                object = new ReferenceForwarder(0, navController, G9.f_2.class, "navigateUp", "navigateUp()Z", 8, 1);
                composerImpl.n0(object);
            }
            composerImpl.s(false);
            // Unlike the back action, the ActionCallback is created anew on every drawing pass.
            AccessInfoCards.RentalCarTopBar((Function0) object, new ActionCallback(this.viewModel, this.context, this.state, 5), null, composerImpl, 0, 4);
        } else {
            ((androidx.compose.runtime.t_2) composer).V();
        }
    }
}
