/*
 * Looks up the coupons of one list row in two stages. doInBackground resolves an access token,
 * which is null when logged out or on error. onPostExecute sends the request string, given as the
 * first execute argument, through GetCouponApi on the supplied Volley queue. The reply is parsed
 * with Gson as a Coupon and, only when campaign keys are present, also as a CampaignInfo. The view
 * and position given at construction are handed back so the caller can match the result to its
 * row.
 */
package jp.co.valvilio.travel.andro.task.coupon;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.base.NetworkApi;
import jp.co.valvilio.travel.andro.api.coupon.GetCouponApi;
import jp.co.valvilio.travel.andro.beans.hotel.CampaignInfo;
import jp.co.valvilio.travel.andro.beans.hotel.Coupon;

/**
 * Downloads the coupons of one plan or room row (written from its callers, PlanBaseAdapter and
 * FeaturedChildListBaseAdapter): the member's token is fetched in the background, then
 * GetCouponApi asks for the row's coupon request string. The response is read with the keys of
 * Coupon and CampaignInfo; a response with coupons reaches onCouponLoaded, any other (or a failed
 * call, with an empty Coupon) onCouponNotFound.
 */
public class CouponDownloaderTask extends AsyncTask<String, Void, String> {

    /**
     * Only onCouponLoaded must be implemented. By default onCouponNotFound forwards to
     * onCouponDownloaded, which does nothing, so overriding either one is enough to react to a
     * miss.
     */
    public interface IResult {
        void onCouponLoaded(Coupon coupon, CampaignInfo campaignInfo, View view, int position);

        default void onCouponNotFound(Coupon coupon, CampaignInfo campaignInfo, int position) {
            onCouponDownloaded(coupon, campaignInfo, position);
        }

        default void onCouponDownloaded(Coupon coupon, CampaignInfo campaignInfo, int position) {
        }
    }

    private final View view;
    private final LoginService loginService;
    private final IResult callback;
    private final int position;
    private final RequestQueue requestQueue;
    /**
     * Set in doInBackground and read in onPostExecute; AsyncTask makes the background write
     * visible there.
     */
    private String requestString;

    public CouponDownloaderTask(View view, LoginService loginService, IResult callback, int position,
                                RequestQueue requestQueue) {
        this.view = view;
        this.loginService = loginService;
        this.callback = callback;
        this.position = position;
        this.requestQueue = requestQueue;
    }

    @Override
    protected String doInBackground(String... params) {
        requestString = params.length > 0 ? params[0] : null;
        try {
            // A logged-out user still reaches the request stage, with a null token.
            if (loginService == null || !loginService.isLoggedIn()) {
                return null;
            }
            return loginService.authRequest("jid").getAccessToken();
        } catch (Exception e) {
            Log.e("TRV_API", "access token", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String accessToken) {
        // A null view ends the task with no callback; the view also supplies the context for
        // GetCouponApi.
        if (isCancelled() || view == null) return;
        new GetCouponApi(view.getContext(), accessToken).requestCoupon(requestString, new NetworkApi.Result() {
            @Override
            public void onSuccess(JSONObject response) {
                Gson gson = new Gson();
                Coupon coupon = gson.fromJson(response.toString(), Coupon.class);
                // A CampaignInfo is made only when the response has an "sbpr" or "pta" key;
                // otherwise null is passed on both paths.
                CampaignInfo campaignInfo = response.has("sbpr") || response.has("pta")
                        ? gson.fromJson(response.toString(), CampaignInfo.class) : null;
                // A null or empty coupon list takes the not-found path, but it still carries the
                // parsed Coupon and any campaign data.
                if (coupon.getCoupons() != null && !coupon.getCoupons().isEmpty()) {
                    callback.onCouponLoaded(coupon, campaignInfo, view, position);
                } else {
                    callback.onCouponNotFound(coupon, campaignInfo, position);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a Volley error, a new empty Coupon and a null CampaignInfo stand for the
                // miss.
                callback.onCouponNotFound(new Coupon(), null, position);
            }
        }, requestQueue);
    }
}
