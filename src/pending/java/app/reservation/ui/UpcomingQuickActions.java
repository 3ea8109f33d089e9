/*
 * Renders the quick-action row for one OverseasDpReservation under the UPCOMING filter by calling
 * QuickActionView. It builds the action collection from QuickActionSettings.actions, plus three
 * callbacks. Each callback is created only when its lookup returns n_2.a and otherwise taken from
 * that lookup. Everything is then passed on with the fixed flags 224326 and 192.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import handlers.ActionHandlers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.reservation.data.OverseasDpReservation;
import model.QuickActionSettings;

public final class UpcomingQuickActions implements Function2 {
    public final OverseasDpReservation uiState;

    public UpcomingQuickActions(OverseasDpReservation overseasDpReservation) {
        this.uiState = overseasDpReservation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        if ((i10 & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            FilterModel bookingListTab = FilterModel.UPCOMING;
            // toSet drops duplicate entries of QuickActionSettings.actions before g2_2.e0 receives
            // them, and it keeps their first-seen order.
            qe.e_2 quickActions = com.google.android.gms.internal.measurement.g2_2
                    .e0((Iterable) CollectionsKt.toSet(QuickActionSettings.actions));
            ComposerImpl composerImpl = (ComposerImpl) composer;
            final OverseasDpReservation overseasDpReservation = this.uiState;
            composerImpl.c0(179537674);
            Object obj = composerImpl.P();
            // Every lookup is compared with n_2.a. A match means a new handler is built and handed
            // to n0.
            androidx.compose.runtime.o0_2 companion = androidx.compose.runtime.n_2.a;
            if (obj == companion) {
                obj = new QuickActionHandlers(16);
                composerImpl.n0(obj);
            }
            Function1 function1 = (Function1) obj;
            // I3.a_2.f is called with a separate key for each callback, and its result is tested
            // below, so each of the three lookups keeps its own key.
            Object objF = I3.a_2.f(179540202, composerImpl, false);
            if (objF == companion) {
                objF = new QuickActionHandlers(17);
                composerImpl.n0(objF);
            }
            Function1 function12 = (Function1) objF;
            Object objF2 = I3.a_2.f(179538803, composerImpl, false);
            if (objF2 == companion) {
                objF2 = new ActionHandlers(19);
                composerImpl.n0(objF2);
            }
            // This s(false) pairs with the c0(179537674) call above, so all three lookups sit
            // between the two calls.
            composerImpl.s(false);
            BookingCardsKt.QuickActionView(bookingListTab, overseasDpReservation, quickActions, function1, function12, (Function2) objF2, null, false, composerImpl, 224326, 192);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
