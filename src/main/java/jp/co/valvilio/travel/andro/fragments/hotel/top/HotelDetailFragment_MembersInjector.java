/*
 * Static setters that assign a LoginService, RequestQueue and TravelClient directly into the
 * matching fields of a HotelDetailFragment, so those fields must be visible from this package.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import com.android.volley.RequestQueue;


import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.sdtd.user.LoginService;

public final class HotelDetailFragment_MembersInjector {
    public static void injectLoginService(HotelDetailFragment instance, LoginService loginService) {
        instance.loginService = loginService;
    }

    public static void injectRequestQueue(HotelDetailFragment instance, RequestQueue requestQueue) {
        instance.requestQueue = requestQueue;
    }

    public static void injectTravelClient(HotelDetailFragment instance, TravelClient travelClient) {
        instance.travelClient = travelClient;
    }
}
