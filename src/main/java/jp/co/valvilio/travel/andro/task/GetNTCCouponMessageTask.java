/*
 * Loads the coupon message for one coupon key in the background through GetNTCCouponMessageJSON,
 * making one extra attempt when the first fetch does not end with a SUCCESS status. The fetched
 * message is the task's result; no onPostExecute is overridden.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;

import jp.co.valvilio.travel.andro.api.booking.GetNTCCouponMessageJSON;
import jp.co.valvilio.travel.andro.beans.mybooking.NTCCouponMessage;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

public class GetNTCCouponMessageTask extends AsyncTask<Void, Void, NTCCouponMessage > {
    private Context context;
    private String couponKey;

    public GetNTCCouponMessageTask(Context context, String couponKey) {
        this.context = context;
        this.couponKey = couponKey;
    }

    @Override
    protected NTCCouponMessage doInBackground(Void... voids) {

        GetNTCCouponMessageJSON api = new GetNTCCouponMessageJSON(context, couponKey );
        NTCCouponMessage response = api.fetchCouponMessage();

        // api.status is read after the first fetch only; the second result is returned whatever
        // its status, so at most two requests are made.
        if (!ApiResponseType.SUCCESS.equals(api.status) ) {
            // リトライ
            response = api.fetchCouponMessage();
        }

        return response;
    }

}
