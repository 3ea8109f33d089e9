/*
 * Holds everything needed to start a booking step and, when invoked, turns it into
 * BookingStepNavArgs for the SearchNavigation. invoke reads the date pair, room, guests and
 * selected plan state. It builds a BookingStepData and optional tracking web-view data, then calls
 * navigateToFilter. If either date is missing, it returns Unit and does not navigate.
 */
package app.provider;

import java.time.LocalDate;

import jp.co.valvilio.travel.andro.common.utils.DateRange;
import jp.co.valvilio.travel.andro.provider.data.Room;
import jp.co.valvilio.travel.andro.search.data.Guests;
import navargs.BookingStepData;
import navargs.BookingStepNavArgs;
import navargs.TrackingWebViewData;
import app.rpc.args.SearchNavigation;
import provider.data.PlanConverters;
import app.ui2.UrlLoad;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingRequestAction implements Function0 {
    /**
     * The first value is the range start and the second the range end. Both must be non-null or
     * invoke does nothing, and a value that is not a LocalDate throws ClassCastException.
     */
    public final Pair dates;
    public final long hotelId;
    public final Integer childCount;
    public final Room room;
    public final Guests guests;
    public final FinishedPlanState selection;
    public final SearchNavigation bookingNavigator;
    public final boolean shouldOpen;
    public final String stepLabel;

    public BookingRequestAction(final Pair dates, final long hotelId, final Integer childCount, final Room room, final Guests guests, final FinishedPlanState selection, final SearchNavigation bookingNavigator, final boolean shouldOpen, final String stepLabel) {
        super();
        this.dates = dates;
        this.hotelId = hotelId;
        this.childCount = childCount;
        this.room = room;
        this.guests = guests;
        this.selection = selection;
        this.bookingNavigator = bookingNavigator;
        this.shouldOpen = shouldOpen;
        this.stepLabel = stepLabel;
    }

    @Override
    public final Object invoke() {
        // The early guard: a half-filled pair such as (date, null) skips navigation without any
        // error.
        if (this.dates.getFirst() != null && this.dates.getSecond() != null) {
            // The id goes out as its decimal text, so 1024L becomes "1024".
            String hotelId = String.valueOf(this.hotelId);
            Room room = this.room;
            String roomCode = room.getRoomCode();
            // The date is read again and cast to LocalDate; a null on this read throws
            // IllegalArgumentException.
            Object first = this.dates.getFirst();
            if (first == null) {
                throw new IllegalArgumentException("Required value was null.");
            } else {
                LocalDate checkInDate;
                checkInDate = (LocalDate) first;
                Object second = this.dates.getSecond();
                if (second == null) {
                    throw new IllegalArgumentException("Required value was null.");
                } else {
                    // The last flag comes from PlanConverters.containsOnlyToday over the selected
                    // plan's statuses; childCount is passed as given, null included.
                    BookingStepData bookingStepData = new BookingStepData(hotelId, this.childCount, roomCode, this.guests, new DateRange(checkInDate, (LocalDate) second), PlanConverters.containsOnlyToday(this.selection.planStatuses));
                    String bookingStepUrl = room.getBookingStepUrl();
                    // Tracking web-view data exists only when the room has a booking step URL. It
                    // then carries stepLabel and the URL wrapped in UrlLoad; otherwise null is
                    // passed.
                    BookingStepNavArgs bookingStepNavArgs = new BookingStepNavArgs(this.shouldOpen, bookingStepData, bookingStepUrl != null ? new TrackingWebViewData(this.stepLabel, new UrlLoad(bookingStepUrl), false) : null);
                    SearchNavigation bookingNavigator = this.bookingNavigator;
                    bookingNavigator.navigateToFilter(bookingStepNavArgs);
                    return Unit.INSTANCE;
                }
            }
        }
        return Unit.INSTANCE;
    }

}
