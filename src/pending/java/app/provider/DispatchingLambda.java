/*
 * Function2 that forwards a held set of ints and one payload to one of three composable functions,
 * picked by mode. Modes 0 and 1 treat payload as an m0.s_2, and any other mode casts it to
 * Function0, which the five-argument constructor supplies.
 */
package app.provider;

import app.booking2.BookingOverviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.gallery.ui.MediaPagerKt;

public final class DispatchingLambda implements Function2 {
    public final int mode;
    public final int flags;
    public final int first;
    public final int second;
    public final Object payload;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                // The second argument must be a non-null Integer in every branch: it is cast and
                // dereferenced even though its value is ignored.
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) p1;
                ((Integer) p2).intValue();
                // Only mode 0 sets the lowest bit before handing flags to
                // androidx.compose.runtime.b_2.h; for example, flags 6 becomes 7 and flags 1 stays
                // 1.
                int updated = androidx.compose.runtime.b_2.h(flags | 1);
                RoomPlanCards.RoomCapacityMinMaxTag(first, second, (m0.s_2) payload, composer, updated, changed);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.o_2 mediaComposer = (androidx.compose.runtime.o_2) p1;
                ((Integer) p2).getClass();
                int i = flags;
                int changedFlags = changed;
                // Modes 1 and 2 return whatever the called function returns, while mode 0 always
                // returns Unit.
                return MediaPagerKt.invokeSliderMediaCounterTag(first, second, (m0.s_2) payload, mediaComposer, i, changedFlags);
            default:
                androidx.compose.runtime.o_2 bookingComposer = (androidx.compose.runtime.o_2) p1;
                ((Integer) p2).getClass();
                Function0 function0 = (Function0) payload;
                int i2 = changed;
                // Here flags moves to third place, right after first and second, whereas in modes
                // 0 and 1 it comes after the composer.
                return BookingOverviewKt.invokeRoomingDetailInfo(first, second, flags, function0, bookingComposer, i2);
        }
    }

    public DispatchingLambda(int first, int second, int flags, Function0 payload, int changed) {
        this.mode = 2;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.payload = payload;
        this.changed = changed;
    }

    /**
     * The mode is taken from the caller as is; any mode other than 0 or 1 reaches the default
     * branch, which casts this modifier to Function0.
     */
    public DispatchingLambda(int first, int second, m0.s_2 modifier, int flags, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.payload = modifier;
        this.flags = flags;
        this.changed = changed;
    }
}
