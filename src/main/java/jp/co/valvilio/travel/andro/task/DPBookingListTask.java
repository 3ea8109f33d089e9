package jp.co.valvilio.travel.andro.task;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.booking.GetDPGetBookingList;
import jp.co.valvilio.travel.andro.beans.mybooking.DPBookingInfo;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyDPBookingFragment;

/**
 * Loads a page of the member's package-tour bookings (MyAPI api=dpmybooking), as
 * MyCarBookingListTask does for rental cars.
 */
public class DPBookingListTask extends BaseBookingListTask<DPBookingInfo> {

    public DPBookingListTask(MyDPBookingFragment fragment, int page, String sort, String type,
                             LoginService loginService) {
        super(fragment, new GetDPGetBookingList(fragment.getContext(), page, sort, type), loginService);
    }
}
