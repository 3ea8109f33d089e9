/*
 * Zero-argument callback that, when invoked, writes its stored int into a Compose MutableState and
 * returns Unit. The value and the target state are fixed at construction.
 */
package app.flows;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final int mode;
    public final int value;
    public final MutableState state;

    /**
     * The constructor takes value and state first and mode last, which differs from the field
     * order.
     */
    public SetValueAction(int value, MutableState state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                state.setValue(value);
                return Unit.INSTANCE;
            default:
                state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
