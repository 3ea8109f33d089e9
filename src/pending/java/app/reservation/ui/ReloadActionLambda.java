/*
 * One Function0 class covers four MyPageViewModel actions chosen by actionId. Cases 0 and 1 pass a
 * flag-setting step to we.I_2.p and then reload reservations. Case 2 selects PAST_6_MONTH, passes
 * ResetFlagsLambda and empties the selected statuses. Any other id passes only a ListSizeEmitter.
 */
package app.reservation.ui;

import app.reservation2.ListSizeEmitter;
import app.reservation2.MyPageViewModel;
import app.reservation2.ResetFlagsLambda;
import app.reservation2.SetFirstFlagTrueLambda;
import app.reservation2.SetSecondFlagTrueLambda;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class ReloadActionLambda implements Function0 {
    /**
     * Any value other than 0, 1 or 2, including negatives, takes the default branch.
     */
    public final int actionId;
    public final MyPageViewModel viewModel;

    /**
     * Callers pass the view model first and actionId second, although the fields are assigned in
     * the reverse order.
     */
    public ReloadActionLambda(MyPageViewModel myPageViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = myPageViewModel;
    }

    // actionId selects which of the shared reload actions this instance runs
    @Override
    public final Object invoke() {
        // Each branch passes its own step object, built with the view model and null, to we.I_2.p
        // along with androidx.lifecycle.W_2.i of the same view model.
        switch (this.actionId) {
            case 0:
                MyPageViewModel viewModel = this.viewModel;
                we.I_2.p(androidx.lifecycle.W_2.i(viewModel), null, null, new SetFirstFlagTrueLambda(viewModel, null), 3);
                // reloadReservations is called directly after p returns; nothing here waits on
                // SetFirstFlagTrueLambda.
                viewModel.reloadReservations();
                return Unit.INSTANCE;
            case 1:
                MyPageViewModel viewModel2 = this.viewModel;
                we.I_2.p(androidx.lifecycle.W_2.i(viewModel2), null, null, new SetSecondFlagTrueLambda(viewModel2, null), 3);
                // Same as case 0 except that SetSecondFlagTrueLambda is passed in place of the
                // first-flag step.
                viewModel2.reloadReservations();
                return Unit.INSTANCE;
            case 2:
                // Case 2 does not reload here. It sets the date to PAST_6_MONTH first, then passes
                // ResetFlagsLambda, then passes an empty set to selectedStatuses.j.
                PastPeriod pastPeriod = PastPeriod.PAST_6_MONTH;
                MyPageViewModel viewModel3 = this.viewModel;
                viewModel3.selectDate(pastPeriod);
                we.I_2.p(androidx.lifecycle.W_2.i(viewModel3), null, null, new ResetFlagsLambda(viewModel3, null), 3);
                viewModel3.selectedStatuses.j(SetsKt.emptySet());
                return Unit.INSTANCE;
            // Covers id 3 and every other unlisted value: only ListSizeEmitter is passed to p,
            // with no reload or filter change.
            default:
                MyPageViewModel viewModel4 = this.viewModel;
                we.I_2.p(androidx.lifecycle.W_2.i(viewModel4), null, null, new ListSizeEmitter(viewModel4, null), 3);
                return Unit.INSTANCE;
        }
    }
}
