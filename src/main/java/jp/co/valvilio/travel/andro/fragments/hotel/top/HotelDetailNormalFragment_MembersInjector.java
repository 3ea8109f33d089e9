/*
 * Static setters that assign a LoginService, RequestQueue and TravelClient directly into the
 * matching fields of a HotelDetailNormalFragment, so those fields must be visible from this
 * package.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import com.android.volley.RequestQueue;


import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.sdtd.user.LoginService;

public final class HotelDetailNormalFragment_MembersInjector {
    public static void injectLoginService(HotelDetailNormalFragment instance, LoginService loginService) {
        instance.loginService = loginService;
    }

    public static void injectRequestQueue(HotelDetailNormalFragment instance, RequestQueue requestQueue) {
        instance.requestQueue = requestQueue;
    }

    public static void injectTravelClient(HotelDetailNormalFragment instance, TravelClient travelClient) {
        instance.travelClient = travelClient;
    }
}
