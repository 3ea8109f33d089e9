/*
 * Seven-argument Kotlin function object that ignores its arguments and returns Unit.INSTANCE
 * whatever the kind, so it can serve as a no-op callback wherever seven parameters are expected.
 */
package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;

public final class ConstantUnitLambda7 implements Function7 {
    public final int kind;

    public ConstantUnitLambda7(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
