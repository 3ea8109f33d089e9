/*
 * Fills the two injected fields of BookingFragment from Dagger providers. injectMembers takes one
 * instance from each provider and passes it to the static setters, which write the package-private
 * fields directly.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public final class BookingFragment_MembersInjector implements MembersInjector<BookingFragment> {

    private final Provider<LoginService> loginServiceProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public BookingFragment_MembersInjector(Provider<LoginService> loginServiceProvider,
                                           Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.loginServiceProvider = loginServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Asks each provider for a value on every call; whether that value is shared depends on the
     * provider's scope.
     */
    @Override
    public void injectMembers(BookingFragment instance) {
        injectLoginService(instance, loginServiceProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    }

    public static void injectLoginService(final BookingFragment instance, final LoginService loginService) {
        instance.loginService = loginService;
    }

    public static void injectAnalyticsTracker(final BookingFragment instance, final AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
