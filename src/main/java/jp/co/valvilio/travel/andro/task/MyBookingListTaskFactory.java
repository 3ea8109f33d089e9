/*
 * Builds booking list tasks, taking the login service from the injected provider on each create
 * call. Each task gets whatever instance the provider returns at that moment.
 */
package jp.co.valvilio.travel.andro.task;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBookingFragment;

public final class MyBookingListTaskFactory {

    private final Provider<LoginService> loginServiceProvider;

    @Inject
    public MyBookingListTaskFactory(Provider<LoginService> loginService) {
        loginServiceProvider = checkNotNull(loginService, 1, 1);
    }

    /**
     * Throws with the argument's position in the message; the numbering counts the login service
     * as the fifth argument of create.
     */
    private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
                    + argumentNumber + " of " + argumentCount);
        }
        return reference;
    }

    public MyBookingListTask create(
            MyBookingFragment myBookingFragment, int selectedRadioId, String id, String token) {
        return new MyBookingListTask(checkNotNull(myBookingFragment, 1, 5), selectedRadioId, id,
                checkNotNull(token, 4, 5), checkNotNull(loginServiceProvider.get(), 5, 5));
    }
}
