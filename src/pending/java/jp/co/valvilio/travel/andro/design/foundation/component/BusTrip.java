/*
 * Holds two captured values and a case number. On invoke it forwards them, plus the single
 * argument, to a banner list lambda for case 0 or a room card lambda for any other case, casting
 * each value to the type that target expects.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import lazylist.LazyListScope;
import lazylist.LazyListState;

import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

public final class BusTrip implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final Object first;
    public final Object second;

    public BusTrip(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int variant = this.classId;
        Object firstValue = this.first;
        Object secondValue = this.second;
        switch (variant) {
            case 0:
                return ComposableSingletons$BannerKt$10.lambda$725103732$lambda$2$lambda$1((LazyListState) firstValue, (CoroutineScope) secondValue, (LazyListScope) argument);
            default:
                // In this branch the argument must be a non-null Integer, while in case 0 it must
                // be a LazyListScope.
                return RoomingModalKt$RoomCard$3.lambda$10$lambda$9$lambda$8$lambda$7((Function2) firstValue, (GuestType) secondValue, ((Integer) argument).intValue());
        }
    }
}
