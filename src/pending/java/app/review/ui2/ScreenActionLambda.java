/*
 * Runs one of two view-model actions as a no-argument function, chosen by the action int fixed at
 * construction. Action 0 launches a ViewModelCoroutine, while every other value, such as 1, falls
 * to the default branch. Both branches return Unit.INSTANCE.
 */
package app.review.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActionLambda implements Function0 {
    public final int action;
    public final ProviderReviewViewModel viewModel;

    public ScreenActionLambda(ProviderReviewViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                ProviderReviewViewModel viewModel = this.viewModel;
                // Runs the job in the view model's coroutine scope.
                we.I_2.p(androidx.lifecycle.W_2.i(viewModel), null, null, new ViewModelCoroutine(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            default:
                // Clears the held state.
                this.viewModel.state.j(null);
                return Unit.INSTANCE;
        }
    }
}
