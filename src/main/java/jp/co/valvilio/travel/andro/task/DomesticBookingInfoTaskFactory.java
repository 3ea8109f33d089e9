/*
 * Creates GetDomesticBookingInfoTask objects, joining an activity, callback and user key with a
 * LoginService resolved from an injected Provider when each task is made. Null references are
 * rejected by checkNotNull with their argument position.
 */
package jp.co.valvilio.travel.andro.task;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.beans.mybooking.BookingInfo;

public final class DomesticBookingInfoTaskFactory {

    private final Provider<LoginService> loginServiceProvider;

    @Inject
    public DomesticBookingInfoTaskFactory(Provider<LoginService> loginServiceProvider) {
        this.loginServiceProvider = checkNotNull(loginServiceProvider, 1, 1);
    }

    private static <T> T checkNotNull(T reference, int argumentIndex, int argumentCount) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
                    + argumentIndex + " of " + argumentCount);
        }
        return reference;
    }

    /**
     * bookingNo, argument 4 of 5, is passed through without a null check, so a null booking number
     * reaches GetMyGetBookingList; the other references throw NullPointerException when null.
     */
    public GetDomesticBookingInfoTask createTask(BaseActivity activity, BaseBookingListTask.AfterGetBookingInfoImpl<BookingInfo> callback, String userKey, String bookingNo) {
        return new GetDomesticBookingInfoTask(checkNotNull(activity, 1, 5), checkNotNull(callback, 2, 5), checkNotNull(userKey, 3, 5), bookingNo, checkNotNull(loginServiceProvider.get(), 5, 5));
    }
}
