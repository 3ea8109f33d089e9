/*
 * Sets a RoomListFragment's package-visible loginService field to the given LoginService instance.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.room;


import jp.co.valvilio.sdtd.user.LoginService;

public final class RoomListFragment_MembersInjector {
    public static void injectLoginService(RoomListFragment instance, LoginService loginService) {
        instance.loginService = loginService;
    }
}
