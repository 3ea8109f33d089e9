/*
 * Builds DPQRCodeTask instances, pairing caller-supplied booking and QR data with a LoginService
 * taken from an injected Provider each time createTask runs. Every reference argument goes through
 * checkNotNull, which fails fast with the argument's position.
 */
package jp.co.valvilio.travel.andro.task;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPMemberDetails;
import jp.co.valvilio.travel.andro.beans.rakupack.QRCodeInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.Seats;

public final class DPQRCodeTaskFactory {

    private final Provider<LoginService> loginServiceProvider;

    @Inject
    public DPQRCodeTaskFactory(Provider<LoginService> loginServiceProvider) {
        this.loginServiceProvider = checkNotNull(loginServiceProvider, 1, 1);
    }

    /**
     * Returns reference unchanged when it is non-null; otherwise throws NullPointerException
     * naming its position, e.g. a null qrCodeInfo reports "Argument 3 of 7".
     */
    private static <T> T checkNotNull(T reference, int argumentIndex, int argumentCount) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
                    + argumentIndex + " of " + argumentCount);
        }
        return reference;
    }

    /**
     * position is argument 2 but, as an int, cannot be null and is not checked; the LoginService
     * is resolved now rather than at construction and counts as argument 7.
     */
    public DPQRCodeTask createTask(MyDPMemberDetails memberDetails, int position, QRCodeInfo qrCodeInfo, String primaryText, String secondaryText, Seats.FlightDirection flightDirection) {
        return new DPQRCodeTask(checkNotNull(memberDetails, 1, 7), position, checkNotNull(qrCodeInfo, 3, 7), checkNotNull(primaryText, 4, 7), checkNotNull(secondaryText, 5, 7), checkNotNull(flightDirection, 6, 7), checkNotNull(loginServiceProvider.get(), 7, 7));
    }
}
