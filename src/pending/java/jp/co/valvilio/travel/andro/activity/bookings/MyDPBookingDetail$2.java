/*
 * Callback for an async hotel-detail API request. When the response arrives, it passes the
 * returned HotelDetail, together with the PackageHotels it was created with, to the activity's
 * showHotelDetail.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.rakupack.PackageHotels;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

class MyDPBookingDetail$2 extends AsyncApiTaskCallback<HotelDetail> {
    /**
     * Both values are captured at construction and used together in onResponse.
     */
    final MyDPBookingDetail activity;
    final PackageHotels packageHotels;

    @Override
    public void onResponse(ApiResponse<HotelDetail> response)
    {
        activity.showHotelDetail(packageHotels, response.getData());
    }

    MyDPBookingDetail$2(MyDPBookingDetail activity, PackageHotels packageHotels)
    {
        super();
        this.activity = activity;
        this.packageHotels = packageHotels;
    }
}
