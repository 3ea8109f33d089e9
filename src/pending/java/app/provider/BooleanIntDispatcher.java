/*
 * Adapts a callback that takes an index and a flag into a call on one of two stored callbacks.
 * Each stored callback is cast to IndexCallback and given the index boxed as an Integer.
 */
package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanIntDispatcher implements Function2 {
    public final int $kind;
    public final Function1 $onTrue;
    public final Function1 $onFalse;

    /**
     * Generic entry point: it unboxes the Number and Boolean arguments and returns Unit, and other
     * argument types throw ClassCastException.
     */
    public final Object invoke(Object obj, Object obj2) {
        invoke(((Number) obj).intValue(), ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * The first callback becomes $onTrue and the second $onFalse, with the int last.
     */
    public BooleanIntDispatcher(Function1 function1, Function1 function12, int i) {
        this.$kind = i;
        this.$onTrue = function1;
        this.$onFalse = function12;
    }

    /**
     * For either kind, true sends i to $onTrue and false sends it to $onFalse; for example, (4,
     * false) calls $onFalse with 4.
     */
    public final void invoke(int i, boolean z) {
        int i2 = this.$kind;
        Function1 function1 = this.$onFalse;
        Function1 function12 = this.$onTrue;
        switch (i2) {
            case 0:
                if (z) {
                    ((IndexCallback) function12).invoke(Integer.valueOf(i));
                    return;
                } else {
                    ((IndexCallback) function1).invoke(Integer.valueOf(i));
                    return;
                }
            default:
                if (z) {
                    ((IndexCallback) function12).invoke(Integer.valueOf(i));
                    return;
                } else {
                    ((IndexCallback) function1).invoke(Integer.valueOf(i));
                    return;
                }
        }
    }
}
