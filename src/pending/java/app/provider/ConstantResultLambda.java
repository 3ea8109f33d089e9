/*
 * Function0 whose behaviour is fixed by the mode given at construction. Modes 1, 3, 6, 10, 13, 14,
 * 19, 20, 21 and 24 return androidx.compose.runtime.i1_2.e(Boolean.FALSE), mode 11 returns the
 * same call with Boolean.TRUE, and every other int, including negatives and values above 28,
 * returns Unit.INSTANCE.
 */
package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantResultLambda implements Function0 {
    /**
     * Chosen once per object, so the same instance always takes the same branch.
     */
    public final int mode;

    public ConstantResultLambda(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object state;
        switch (mode) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                state = androidx.compose.runtime.i1_2.e(Boolean.FALSE);
                return state;
            case 2:
                return Unit.INSTANCE;
            case 3:
                state = androidx.compose.runtime.i1_2.e(Boolean.FALSE);
                return state;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                state = androidx.compose.runtime.i1_2.e(Boolean.FALSE);
                return state;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                state = androidx.compose.runtime.i1_2.e(Boolean.FALSE);
                return state;
            case 11:
                // Mode 11 is the only branch that passes Boolean.TRUE; for example, modes 11 and
                // 10 differ solely in this argument.
                state = androidx.compose.runtime.i1_2.e(Boolean.TRUE);
                return state;
            case 12:
                return Unit.INSTANCE;
            case 13:
                state = androidx.compose.runtime.i1_2.e(Boolean.FALSE);
                return state;
            case 14:
                state = androidx.compose.runtime.i1_2.e(Boolean.FALSE);
                return state;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                state = androidx.compose.runtime.i1_2.e(Boolean.FALSE);
                return state;
            case 20:
                state = androidx.compose.runtime.i1_2.e(Boolean.FALSE);
                return state;
            case 21:
                state = androidx.compose.runtime.i1_2.e(Boolean.FALSE);
                return state;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                state = androidx.compose.runtime.i1_2.e(Boolean.FALSE);
                return state;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Unknown modes fall back to Unit rather than throwing; for example, mode 29 or -1
            // behaves like mode 0.
            default:
                return Unit.INSTANCE;
        }
    }
}
