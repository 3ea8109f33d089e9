/*
 * A suspend lambda that calls F.S_2.j with the captured state and 0, then finishes with Unit. It
 * suspends whenever that call does. invoke builds a fresh instance through create and runs it
 * immediately.
 */
package app.provider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final F.S_2 state;

    public StartCollectLambda(F.S_2 state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // The first argument is ignored. Only the captured state is carried into the new instance.
        return new StartCollectLambda(state, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((StartCollectLambda) create((we.E_2) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Label 1 means the earlier call suspended and has now resumed, so only a failure check is
        // left. Any other nonzero label throws.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // The label is set before the call, so a resume does not repeat it.
            this.label = 1;
            if (F.S_2.j(state, 0, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }
}
