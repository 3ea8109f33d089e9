/*
 * Zero-argument callback that forwards a fixed action object to a UserProfileViewModel, choosing
 * the method by the selector given at construction.
 */
package app.review.ui;

import app.review2.DismissDialog;

import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final UserProfileViewModel callbacks;
    public final int selector;

    public DispatchAction(final UserProfileViewModel callbacks, final int selector) {
        this.selector = selector;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // Any selector outside 1 to 3, including 0 and negative values, falls to the default
        // branch and calls updateLikeInfo with HttpMethod.INSTANCE. Both branches return Unit.
        return switch (this.selector) {
            case 1, 2, 3 -> {
                DismissDialog action = DismissDialog.INSTANCE;
                this.callbacks.updateProfileUiState(action);
                yield kotlin.Unit.INSTANCE;
            }
            default -> {
                HttpMethod action = HttpMethod.INSTANCE;
                this.callbacks.updateLikeInfo(action);
                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
