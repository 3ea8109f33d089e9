/*
 * Preview content that draws CancelSelectScreens.BookingCardInfo with two fixed sample strings and
 * a null third argument. When the composer reports it can skip and the flags show no change, it
 * skips the call instead.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingCardPreview implements Function2 {
    public static final BookingCardPreview INSTANCE = new BookingCardPreview();

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both strings are constants, so every run shows the same card.
            CancelSelectScreens.BookingCardInfo("山田 花子", "RYa09x19y6", null, composer, 54, 4);
        }
    }
}
