/*
 * Zero-argument callback that turns captured search and plan inputs into BookingStepNavArgs and
 * hands them to onResult. It first converts dateRangePair with DateRangeKtKt.toDateRange. A null
 * result ends the call with Unit, and onResult never runs. Otherwise it builds BookingStepData,
 * adds tracking web view data only when the plan has a booking step URL, and wraps both together
 * with isMember.
 */
package app.provider;

import jp.co.valvilio.travel.andro.common.utils.DateRange;
import jp.co.valvilio.travel.andro.common.utils.DateRangeKtKt;
import jp.co.valvilio.travel.andro.bookmark.PlanStatus;
import jp.co.valvilio.travel.andro.search.data.Guests;

import app.ui2.UrlLoad;
import navargs.BookingStepData;
import navargs.BookingStepNavArgs;
import navargs.TrackingWebViewData;
import provider.data.Plan;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchRequestAction implements Function0 {
    public final String providerName;
    public final String roomCode;
    /**
     * Must convert to a DateRange through toDateRange, or the callback returns without calling
     * onResult.
     */
    public final Pair dateRangePair;
    public final Guests guests;
    public final boolean isMember;
    public final Function1 onResult;
    public final Plan plan;
    public final long providerId;

    public SearchRequestAction(Pair dateRangePair, long providerId, Plan plan, String roomCode, Guests guests, Function1 onResult, boolean isMember, String providerName) {
        this.dateRangePair = dateRangePair;
        this.providerId = providerId;
        this.plan = plan;
        this.roomCode = roomCode;
        this.guests = guests;
        this.onResult = onResult;
        this.isMember = isMember;
        this.providerName = providerName;
    }

    @Override
    public final Object invoke() {
        DateRange dateRange = DateRangeKtKt.toDateRange(this.dateRangePair);
        if (dateRange != null) {
            // The first field is the provider id as decimal text. For example, 42 becomes "42".
            String providerIdText = String.valueOf(this.providerId);
            Plan plan = this.plan;
            BookingStepData bookingStepData = new BookingStepData(providerIdText,

                    plan.getPlanId(),
                    this.roomCode,
                    this.guests,
                    dateRange,
                    // PlanConverters' containsOnlyToday (pending): a null list counts as not containing ONLY_TODAY.
                    plan.getPlanStatus() != null && plan.getPlanStatus().contains(PlanStatus.ONLY_TODAY));

            TrackingWebViewData trackingDataFromUrl;
            // A null booking step URL gives null tracking data. A present URL is wrapped in
            // UrlLoad and paired with providerName and false.
            String bookingStepUrl = plan.getBookingStepUrl();
            if (bookingStepUrl != null) {

                trackingDataFromUrl = new TrackingWebViewData(this.providerName, new UrlLoad(bookingStepUrl), false);

            } else {

                trackingDataFromUrl = null;

            }

            // Arguments go in this order: the member flag, the booking data, then the tracking
            // data, which may be null.
            BookingStepNavArgs navArgs = new BookingStepNavArgs(this.isMember, bookingStepData, trackingDataFromUrl);

            // Whatever onResult returns is discarded; invoke itself always answers Unit.
            this.onResult.invoke(navArgs);

        }

        return Unit.INSTANCE;
    }
}
