/*
 * Specializes BaseBookingListTask for domestic bookings by building a GetMyGetBookingList request
 * from the activity, user key and booking number, and passing it with the callback and
 * LoginService to the base constructor.
 */
package jp.co.valvilio.travel.andro.task;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.api.booking.GetMyGetBookingList;
import jp.co.valvilio.travel.andro.beans.mybooking.BookingInfo;

public class GetDomesticBookingInfoTask extends BaseBookingListTask<BookingInfo> {

    public GetDomesticBookingInfoTask(BaseActivity activity, AfterGetBookingInfoImpl<BookingInfo> callback, String userKey, String bookingNo, LoginService loginService) {
        super(callback, new GetMyGetBookingList(activity, userKey, bookingNo), loginService);
    }

}
