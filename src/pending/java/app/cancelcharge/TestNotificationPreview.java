/*
 * Calls CancelConfirmKt.TestNotificationContent with the notification count and changed flags
 * captured at construction. Each invocation therefore repeats the same call with those stored
 * values.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TestNotificationPreview implements Function2 {
    public final int $notificationCount;
    public final int $$changed;

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        ((Integer) changedFlags).intValue();
        // The stored flags are OR-ed with 1 and passed through updateChangedFlags; the
        // changedFlags argument is only unboxed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$notificationCount;
        CancelConfirmKt.TestNotificationContent(i, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public TestNotificationPreview(int i, int i2) {
        this.$notificationCount = i;
        this.$$changed = i2;
    }
}
