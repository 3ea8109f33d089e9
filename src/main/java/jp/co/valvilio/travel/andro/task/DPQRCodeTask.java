/*
 * Fetches one QR code bitmap in the background and delivers it to the member-details screen on the
 * main thread. doInBackground gets a token from the "jid" auth request and gives it to GetQRCode,
 * built from the screen and the stored position, QR info, airline code, reservation code and
 * flight direction. onPostExecute then calls populate with the bitmap, or with null if anything
 * threw.
 */
package jp.co.valvilio.travel.andro.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPMemberDetails;
import jp.co.valvilio.travel.andro.api.booking.GetQRCode;
import jp.co.valvilio.travel.andro.beans.rakupack.QRCodeInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.Seats;

/**
 * Fetches a package-tour member's boarding QR code (MyAPI, GetQRCode) with the login token and
 * hands the image to MyDPMemberDetails.populate (written from DPQRCodeTaskFactory and that
 * screen, its callers); a failed fetch gives null, which hides the QR section.
 */
public class DPQRCodeTask extends AsyncTask<Void, Void, Bitmap> {

    /**
     * This serves both as the context for GetQRCode and as the receiver of the result, and it is
     * held strongly while the task lives.
     */
    private final MyDPMemberDetails memberDetails;
    private final int position;
    private final QRCodeInfo qrCodeInfo;
    private final String airlineCode;
    private final String reservationCode;
    private final Seats.FlightDirection flightDirection;
    private final LoginService loginService;

    public DPQRCodeTask(MyDPMemberDetails memberDetails, int position, QRCodeInfo qrCodeInfo,
            String airlineCode, String reservationCode, Seats.FlightDirection flightDirection,
            LoginService loginService) {
        this.memberDetails = memberDetails;
        this.position = position;
        this.qrCodeInfo = qrCodeInfo;
        this.airlineCode = airlineCode;
        this.reservationCode = reservationCode;
        this.flightDirection = flightDirection;
        this.loginService = loginService;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // Any exception, from the token lookup or from the fetch, becomes null and is only logged.
        try {
            return new GetQRCode(memberDetails, position, qrCodeInfo, airlineCode, reservationCode,
                    flightDirection).fetchQRCode(loginService.authRequest("jid").getAccessToken());
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Delivery is skipped when the task was cancelled or the activity is finishing, so
        // populate never runs on a closing screen.
        if (isCancelled() || memberDetails.isFinishing()) {
            return;
        }
        // Exceptions from populate are caught and logged, so a failure while drawing does not
        // escape onPostExecute.
        try {
            memberDetails.populate(bitmap);
        } catch (Exception e) {
            Log.e("TRV", e.getMessage(), e);
        }
    }
}
