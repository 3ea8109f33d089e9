/*
 * Shows SnackbarHost for the held state. Its content comes from rememberComposableLambda, which
 * receives a new SnackbarItemContent built from the same state and view model on every run that
 * the flag check does not skip.
 */
package app.review.ui2;

import X.H6_2;
import X.L6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContent implements Function2 {
    public final L6_2 $snackbarState;
    public final ProviderReviewViewModel $viewModel;

    public SnackbarContent(L6_2 snackbarHostState, ProviderReviewViewModel providerReviewViewModel) {
        this.$snackbarState = snackbarHostState;
        this.$viewModel = providerReviewViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        // When (changed & 11) == 2 and F() returns true, V() runs and the host is not drawn.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ProviderReviewViewModel providerReviewViewModel = this.$viewModel;
        L6_2 snackbarHostState = this.$snackbarState;
        H6_2.SnackbarHost(snackbarHostState, null, i0.s_2.rememberComposableLambda(121012267, true, new SnackbarItemContent(snackbarHostState, providerReviewViewModel), composer, 54), composer, 390, 2);
    }
}
