/*
 * Preview composable that renders the booking overview section with mock data and two no-argument
 * actions. For each action, the value returned by the composer is compared with n_2.a. On a match,
 * a new ContentResetAction is created and handed to n0; otherwise the returned object is used as
 * is. The two actions use different group keys and ContentResetAction arguments 8 and 9.
 */
package app.booking2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;

import app.booking.state.BookingOverviewUiState;

import provider.data.ContentResetAction;

import util.HashUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookingOverviewPreview implements Function2 {
    public static final BookingOverviewPreview INSTANCE = new BookingOverviewPreview();

    public BookingOverviewPreview() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Mock state is fetched through the composer with no change flags on every composition
        // that is not skipped.
        BookingOverviewUiState mockBookingOverviewData = BookingOverviewKt.getMockBookingOverviewData(composer, 0);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-899314255);
        Object firstValue = composerImpl.P();
        o0_2 empty = n_2.a;
        // Remembered click handlers, created only on first composition
        if (firstValue == empty) {
            firstValue = new ContentResetAction(8);
            composerImpl.n0(firstValue);
        }
        Function0 firstAction = (Function0) firstValue;
        // The second value is read through HashUtils under its own group key, which keeps it apart
        // from the first action's value.
        Object secondValue = HashUtils.nextGroupValue(-899313295, composerImpl, false);
        if (secondValue == empty) {
            secondValue = new ContentResetAction(9);
            composerImpl.n0(secondValue);
        }
        Function0 secondAction = (Function0) secondValue;
        composerImpl.s(false);
        // Both actions are passed as the section's two callbacks, in the order they were read.
        BookingOverviewKt.BookingOverviewSection(mockBookingOverviewData, firstAction, secondAction, null, composerImpl, 432, 8);
    }
}
