/*
 * Builds DPBookingListTask objects through injection. Page, sort and type pass straight through,
 * with a LoginService drawn from the Provider on each create.
 */
package jp.co.valvilio.travel.andro.task;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyDPBookingFragment;

/**
 * Creates DPBookingListTask. A LoginService is taken from the provider on each create call.
 */
public final class DPBookingListTaskFactory {

    private final Provider<LoginService> loginServiceProvider;

    @Inject
    public DPBookingListTaskFactory(Provider<LoginService> loginService) {
        loginServiceProvider = loginService;
    }

    public DPBookingListTask create(MyDPBookingFragment fragment, int page, String sort, String type) {
        // The binding's scope decides whether successive tasks get the same LoginService.
        return new DPBookingListTask(fragment, page, sort, type, loginServiceProvider.get());
    }
}
