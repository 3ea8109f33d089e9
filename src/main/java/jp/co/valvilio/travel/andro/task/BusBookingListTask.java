package jp.co.valvilio.travel.andro.task;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.booking.GetBusGetBookingList;
import jp.co.valvilio.travel.andro.beans.mybooking.BusBookingInfo;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBusBookingFragment;

/**
 * Loads a page of the member's bus bookings (MyAPI api=busmybooking), as MyCarBookingListTask does
 * for rental cars.
 */
public class BusBookingListTask extends BaseBookingListTask<BusBookingInfo> {

    public BusBookingListTask(MyBusBookingFragment fragment, int page, String sort, String type,
                              String bookingId, LoginService loginService) {
        super(fragment, new GetBusGetBookingList(fragment.getContext(), page, sort, type, bookingId), loginService);
    }
}
