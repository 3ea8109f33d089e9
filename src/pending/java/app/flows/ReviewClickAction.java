/*
 * Zero-argument callback whose actionId selects what happens to the view model. Id 0 passes a new
 * LoadMoreAction to we.I_2.p along with W_2.i(viewModel); every other id calls updateUiState with
 * DismissDialog.a.
 */
package app.flows;

import androidx.lifecycle.W_2;

import app.review2.DismissDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewClickAction implements Function0 {
    public final int actionId;
    public final ReviewGalleryViewModel viewModel;

    public ReviewClickAction(ReviewGalleryViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // ProviderReviewContent uses ids 1, 2 and 3 for the error, report confirmation and success
        // dialogs; id 3 and any id above it take the default branch.
        switch (actionId) {
            case 0:
                ReviewGalleryViewModel viewModel = this.viewModel;
                we.I_2.p(W_2.i(viewModel), null, null, new LoadMoreAction(viewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                DismissDialog dismiss = DismissDialog.a;
                this.viewModel.updateUiState(dismiss);
                return Unit.INSTANCE;
            case 2:
                dismiss = DismissDialog.a;
                this.viewModel.updateUiState(dismiss);
                return Unit.INSTANCE;
            default:
                dismiss = DismissDialog.a;
                this.viewModel.updateUiState(dismiss);
                return Unit.INSTANCE;
        }
    }
}
