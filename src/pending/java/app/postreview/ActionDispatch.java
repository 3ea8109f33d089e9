/*
 * Adapts a ReviewPostViewModel to a no-argument Kotlin function. Each invoke turns the stored kind
 * into an action, passes it to viewModel.onAction and returns Unit. Kind 0 selects ConfirmAction.
 * Kinds 1, 2 and 3, and any other value including negatives, select DismissAction, so a caller
 * wanting confirmation must pass exactly 0.
 */
package app.postreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatch implements Function0 {
    /**
     * Fixed at construction, so every invoke on one instance sends the same action.
     */
    public final int kind;
    public final ReviewPostViewModel viewModel;

    public ActionDispatch(ReviewPostViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ConfirmAction action = ConfirmAction.INSTANCE;
                    viewModel.onAction(action);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    DismissAction action = DismissAction.INSTANCE;
                    viewModel.onAction(action);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    DismissAction action = DismissAction.INSTANCE;
                    viewModel.onAction(action);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    DismissAction action = DismissAction.INSTANCE;
                    viewModel.onAction(action);
                    return Unit.INSTANCE;
                }
            default:
                {
                    DismissAction action = DismissAction.INSTANCE;
                    viewModel.onAction(action);
                    return Unit.INSTANCE;
                }
        }
    }
}
