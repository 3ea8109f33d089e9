package jp.co.valvilio.travel.andro.task.hometownTax;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.api.GetHometownCommonJSON;
import jp.co.valvilio.travel.andro.beans.HTCouponsCommonJson;

/**
 * Fetches the hometown-tax coupons' common content and stores it app-wide in
 * App.htCouponsCommonJson (written from Opening and OpeningAppLink, in the style of
 * GetHometownTaxPromotionCommonTask).
 */
public class GetHTCommonCouponTask extends AsyncTask<Void, Void, HTCouponsCommonJson> {

    private final WeakReference<Context> contextRef;

    public GetHTCommonCouponTask(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected HTCouponsCommonJson doInBackground(Void... params) {
        return new GetHometownCommonJSON(contextRef.get()).fetchHometownCoupons();
    }

    @Override
    protected void onPostExecute(HTCouponsCommonJson result) {
        App.htCouponsCommonJson = result;
    }
}
