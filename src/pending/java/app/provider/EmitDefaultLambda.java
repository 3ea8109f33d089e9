/*
 * A suspend lambda that emits Default.INSTANCE once to the collector it is given, then finishes
 * with Unit. invoke builds a fresh instance through create, so each call has its own label and
 * collector.
 */
package app.provider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmitDefaultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public Object collector;

    @Override
    public final Continuation create(Object collector, Continuation continuation) {
        EmitDefaultLambda lambda = new EmitDefaultLambda(2, continuation);
        lambda.collector = collector;
        return lambda;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((EmitDefaultLambda) create((ze.m_2) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Label 1 means emit suspended earlier and this is its resumption, so only a failure check
        // remains. Any other nonzero label throws.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            ze.m_2 collector = (ze.m_2) this.collector;
            Default value = Default.INSTANCE;
            // The label is set before emit, so if emit suspends, the later resume takes the label
            // 1 branch instead of emitting again.
            this.label = 1;
            if (collector.emit(value, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }

    public EmitDefaultLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
