/*
 * Downloads the common hometown-tax promotion data in the background and stores it in the static
 * App.hometownTaxPromotionCommon on the main thread, with no callback. The Context is held weakly
 * so a pending task does not keep it reachable.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.api.GetHometownTaxPromotionCommon;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.PromotionCommonJson;

public class GetHometownTaxPromotionCommonTask extends AsyncTask<Void, Void, ApiResponse<PromotionCommonJson>> {
    private final WeakReference<Context> contextRef;

    public GetHometownTaxPromotionCommonTask(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected ApiResponse<PromotionCommonJson> doInBackground(Void... params) {
        ApiResponse<PromotionCommonJson> response = new ApiResponse<>();
        // Only data is set on the response, never a status; whatever fetchPromotion returns,
        // including null, is passed on.
        response.setData(new GetHometownTaxPromotionCommon(contextRef.get()).fetchPromotion());
        return response;
    }

    @Override
    protected void onPostExecute(ApiResponse<PromotionCommonJson> response) {
        // Runs on the main thread, so the static field is written there; a null fetch result
        // clears any earlier value.
        App.hometownTaxPromotionCommon = response.getData();
    }
}
