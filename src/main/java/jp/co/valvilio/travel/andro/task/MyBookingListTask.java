/*
 * Booking list task for the booking fragment; it only wires the base list task to a booking list
 * API built from the fragment's context, the selection, the id and the token.
 */
package jp.co.valvilio.travel.andro.task;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.booking.GetMyGetBookingList;
import jp.co.valvilio.travel.andro.beans.mybooking.BookingInfo;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBookingFragment;

/**
 * API Wrapper class that handles Get MyBooking List.
 * 
 */
public class MyBookingListTask extends BaseBookingListTask<BookingInfo> {

    public MyBookingListTask(MyBookingFragment myBookingFragment, int selectedRadioId, String id,
                             String token, LoginService loginService) {
        super(myBookingFragment, new GetMyGetBookingList(myBookingFragment.getContext(), selectedRadioId, id, token), loginService);
    }

}
