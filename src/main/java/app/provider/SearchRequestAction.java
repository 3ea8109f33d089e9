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

/**
 * Builds booking-step navigation arguments from the captured plan and passes them to onResult.
 */
public final class SearchRequestAction implements Function0 {
    public final String apiKey;
    public final String areaName;
    public final Pair dateRangePair;
    public final Guests guests;
    public final boolean isMember;
    public final Function1 onResult;
    public final Plan searchForm;
    public final long timestamp;

    public SearchRequestAction(Pair dateRangePair, long timestamp, Plan searchForm, String areaName, Guests guests, Function1 onResult, boolean isMember, String apiKey) {
        this.dateRangePair = dateRangePair;
        this.timestamp = timestamp;
        this.searchForm = searchForm;
        this.areaName = areaName;
        this.guests = guests;
        this.onResult = onResult;
        this.isMember = isMember;
        this.apiKey = apiKey;
    }

    @Override
    public final Object invoke() {
        // If the pair does not convert to a DateRange (null), nothing is built and onResult is
        // never called.
        DateRange dateRange = DateRangeKtKt.toDateRange(this.dateRangePair);
        if (dateRange != null) {
            // The first field is the timestamp as decimal text. For example, 42 becomes "42".
            String areaCode = String.valueOf(this.timestamp);
            Plan plan = this.searchForm;
            BookingStepData bookingStepData = new BookingStepData(areaCode,

                    plan.getPlanId(),
                    this.areaName,
                    this.guests,
                    dateRange,
                    // PlanConverters' containsOnlyToday (pending): a null list counts as not containing ONLY_TODAY.
                    plan.getPlanStatus() != null && plan.getPlanStatus().contains(PlanStatus.ONLY_TODAY));

            TrackingWebViewData trackingDataFromUrl;
            String bookingStepUrl = plan.getBookingStepUrl();
            // Tracking data exists only when the plan has a bookingStepUrl. Otherwise the
            // navigation args carry null.
            if (bookingStepUrl != null) {

                trackingDataFromUrl = new TrackingWebViewData(this.apiKey, new UrlLoad(bookingStepUrl), false);

            } else {

                trackingDataFromUrl = null;

            }

            BookingStepNavArgs navArgs = new BookingStepNavArgs(this.isMember, bookingStepData, trackingDataFromUrl);

            this.onResult.invoke(navArgs);

        }

        return Unit.INSTANCE;
    }
}
