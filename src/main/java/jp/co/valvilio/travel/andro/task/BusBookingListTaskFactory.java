/*
 * Builds BusBookingListTask objects through injection. Paging, sort, type and bookingId pass
 * through unchanged, and a LoginService is taken from the Provider when each task is created.
 */
package jp.co.valvilio.travel.andro.task;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBusBookingFragment;

/**
 * Creates BusBookingListTask. A LoginService is taken from the provider on each create call.
 */
public final class BusBookingListTaskFactory {

    private final Provider<LoginService> loginServiceProvider;

    @Inject
    public BusBookingListTaskFactory(Provider<LoginService> loginService) {
        loginServiceProvider = loginService;
    }

    public BusBookingListTask createBusBookingListTask(MyBusBookingFragment fragment, int page, String sort,
                                                       String type, String bookingId) {
        // Provider.get runs on every call, so whether tasks share one LoginService depends on how
        // it is bound.
        return new BusBookingListTask(fragment, page, sort, type, bookingId, loginServiceProvider.get());
    }
}
