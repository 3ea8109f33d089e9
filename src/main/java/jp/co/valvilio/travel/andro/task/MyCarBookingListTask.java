/*
 * Car booking list task; it only wires the base list task to a car booking list API built from the
 * fragment's context, the selected radio id, the sort id and the type.
 */
package jp.co.valvilio.travel.andro.task;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.booking.GetCarGetBookingList;
import jp.co.valvilio.travel.andro.beans.mybooking.CarBookingInfo;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyCarBookingFragment;

/**
 * API Wrapper class that handles Car Get MyBooking List.
 * 
 */
public class MyCarBookingListTask extends BaseBookingListTask<CarBookingInfo> {

    public MyCarBookingListTask(MyCarBookingFragment myCarBookingFragment, int selectedRadioId,
                                String sortId, String type, LoginService loginService) {
        super(myCarBookingFragment, new GetCarGetBookingList(myCarBookingFragment.getContext(), selectedRadioId, sortId, type), loginService);
    }
}
