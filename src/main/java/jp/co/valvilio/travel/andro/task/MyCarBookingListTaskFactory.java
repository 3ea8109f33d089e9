/*
 * Builds car booking list tasks, null-checking each object argument and drawing a login service
 * from the injected provider on every create call.
 */
package jp.co.valvilio.travel.andro.task;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyCarBookingFragment;

public final class MyCarBookingListTaskFactory {

    private final Provider<LoginService> loginServiceProvider;

    @Inject
    public MyCarBookingListTaskFactory(Provider<LoginService> loginService) {
        loginServiceProvider = checkNotNull(loginService, 1, 1);
    }

    /**
     * Reports the argument's position in create, numbered as if the login service were a fifth
     * argument.
     */
    private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
                    + argumentNumber + " of " + argumentCount);
        }
        return reference;
    }

    public MyCarBookingListTask create(MyCarBookingFragment myCarBookingFragment, int selectedRadioId, String sortId, String type) {
        // Argument 2 is a primitive int and is never checked; a null fragment is caught here
        // before the task constructor reads its context.
        return new MyCarBookingListTask(checkNotNull(myCarBookingFragment, 1, 5), selectedRadioId,
                checkNotNull(sortId, 3, 5), checkNotNull(type, 4, 5), checkNotNull(loginServiceProvider.get(), 5, 5));
    }
}
