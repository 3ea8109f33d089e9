package jp.co.valvilio.travel.andro.task;

import android.os.AsyncTask;

import jp.co.valvilio.travel.andro.api.booking.GetDPMessageJSON;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.CommonMessages;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyDPBookingFragment;

/**
 * Loads the airline's package-tour message set (written from MyDPBookingFragment, its caller) and
 * opens the booking detail with it; refreshMessages returns null on any failure, which
 * openBookingDetail shows as a connection error.
 */
public class DPMsgTask extends AsyncTask<Void, Void, CommonMessages> {

    private final MyDPBookingFragment fragment;
    private final String airlineCode;

    public DPMsgTask(MyDPBookingFragment fragment, String airlineCode) {
        this.fragment = fragment;
        this.airlineCode = airlineCode;
    }

    @Override
    protected CommonMessages doInBackground(Void... params) {
        return new GetDPMessageJSON(fragment.getContext(), airlineCode).refreshMessages();
    }

    @Override
    protected void onPostExecute(CommonMessages messages) {
        if (!isCancelled() && fragment.isAdded()) {
            fragment.openBookingDetail(messages);
        }
    }
}
