/*
 * A suspend lambda that turns a KeywordState into a keyword string and emits it once to the given
 * collector. Loaded yields its basicInfo.keyword, KeywordError and Idle yield the initial value,
 * and any other state throws before anything is emitted. invoke builds a fresh instance each time
 * and starts it directly.
 */
package app.provider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ResolveKeywordLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int label;
    public ze.m_2 collector;
    public KeywordState state;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ze.m_2 collector = (ze.m_2) o;
        KeywordState state = (KeywordState) o1;
        Continuation continuation = (Continuation) o2;
        ResolveKeywordLambda lambda = new ResolveKeywordLambda(3, continuation);
        lambda.collector = collector;
        lambda.state = state;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Label 1 is the resume after a suspended emit, so only a failure check remains.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            ze.m_2 collector = this.collector;
            KeywordState state = this.state;
            // KeywordError and Idle leave this initial value unchanged.
            String keyword = "";
            if (!(state instanceof KeywordError)) {
                if (state instanceof Loaded) {
                    keyword = ((Loaded) state).basicInfo.keyword;
                } else if (!Intrinsics.areEqual(state, Idle.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
            }
            // The field is cleared before the possible suspension, so the lambda stops holding the
            // collector. The local copy still performs the emit.
            this.collector = null;
            this.label = 1;
            if (collector.emit(keyword, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }

    public ResolveKeywordLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
