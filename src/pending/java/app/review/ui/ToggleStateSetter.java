/*
 * Callback that sets a boolean state to true and then stores a ReviewItemData in a second state,
 * choosing the boolean setter by selector.
 */
package app.review.ui;

import kotlin.jvm.functions.Function0;

import app.review.ui2.ProviderReviewUi;
import review.responses.ReviewItemData;

public final class ToggleStateSetter implements Function0 {
    /**
     * Stored into secondState as given. Nothing here checks it, so a null value is stored too.
     */
    public final ReviewItemData value;
    public final androidx.compose.runtime.l0_2 firstState;
    public final androidx.compose.runtime.l0_2 secondState;
    public final int selector;

    public ToggleStateSetter(ReviewItemData value, androidx.compose.runtime.l0_2 firstState,
            androidx.compose.runtime.l0_2 secondState, int selector) {
        this.selector = selector;
        this.value = value;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public Object invoke() {
        // Selector 0 uses ProfileScreensKt.setStateValue, and any other value, such as 1 or -1,
        // uses ProviderReviewUi.updateMutableBoolean. Both branches write firstState before
        // secondState and return Unit.
        return switch (this.selector) {
            case 0 -> {
                ProfileScreensKt.setStateValue(this.firstState, true);
                this.secondState.setValue(this.value);
                yield kotlin.Unit.INSTANCE;
            }
            default -> {
                ProviderReviewUi.updateMutableBoolean(this.firstState, true);
                this.secondState.setValue(this.value);
                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
