/*
 * Static helpers that set HotelReviewFragment's two package-private @Inject fields, loginService
 * and sessionManager; each helper assigns one field from the value passed in.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.review;


import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.manager.SessionManager;

public final class HotelReviewFragment_MembersInjector {
    public static void injectLoginService(HotelReviewFragment instance,
            LoginService loginService) {
        instance.loginService = loginService;
    }

    public static void injectSessionManager(HotelReviewFragment instance,
            SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
