/*
 * A Function1 holding a Set that it passes, along with the invoke argument, to one of two
 * NetworkModule methods chosen by the integer given at construction.
 */
package jp.co.valvilio.travel.andro.network.core;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SetInvoker implements Function1 {
    public final /* synthetic */ int $r8$classId;

    public final /* synthetic */ Set items;

    public /* synthetic */ SetInvoker(int i, Set set) {
        this.$r8$classId = i;
        this.items = set;
    }

    @Override
    public final Object invoke(Object object) {
        // Value 0 calls configureApiJson; any other value calls installSerialization. Both receive
        // the same stored set.
        switch ($r8$classId) {
            case 0:
                return NetworkModule.configureApiJson(items,
                        (Oe.g_2) object);
            default:
                return NetworkModule.installSerialization(items,
                        (ja.b_2) object);
        }
    }
}
