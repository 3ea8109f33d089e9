/*
 * Public entry point reached through the static instance field. Until initialize runs, instance is
 * this base class, and every method other than initialize throws an IllegalStateException naming
 * the missing setup call. initialize builds a Configuration holding the given queue, and build
 * swaps instance for an RPCManagerImpl. Callers keep using RPCManager.instance and reach the
 * implementation from then on, and a second initialization is refused.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetLimitedTimePointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.tracker.RPCTracker;
import jp.co.valvilio.sdtd.pointcard.sdk.utility.RPCListener;

public class RPCManager {

    /**
     * volatile, so a thread reading instance after build sees the replacement object.
     */
    public static volatile RPCManager instance = new RPCManager();

    /**
     * Shared by each stub below; stubs that return a value keep a return statement only to
     * compile, since the throw always happens first.
     */
    private void throwNotInitialized() {
        throw new IllegalStateException("Not initialized! Forgot to call " +
                RPCManager.class.getName() + ".initialize(...) and .apply()?");
    }

    void addRequest(Request request) {
        throwNotInitialized();
    }

    public void cancelAll(Object tag) {
        throwNotInitialized();
    }

    Request getBanners(Response.Listener<BannerListResponse> listener, Response.ErrorListener errorListener) {
        throwNotInitialized(); return null;
    }

    Request getCampaigns(Response.Listener<RPCServiceCampaignResponse> listener, Response.ErrorListener errorListener) {
        throwNotInitialized(); return null;
    }

    Request<GetLimitedTimePointResult> getLimitedTimePoints(
            Response.Listener<GetLimitedTimePointResult> listener, Response.ErrorListener errorListener) {
        throwNotInitialized(); return null;
    }

    Request<GetPointResult> getPoints(Response.Listener<GetPointResult> listener, Response.ErrorListener errorListener) {
        throwNotInitialized(); return null;
    }

    ImageLoader getImageLoader() {
        throwNotInitialized(); return null;
    }

    boolean isAppUrlEnabled() {
        throwNotInitialized(); return false;
    }

    String getAccessToken() {
        throwNotInitialized(); return null;
    }

    RPCTracker createTracker(Context context) {
        throwNotInitialized(); return null;
    }

    Intent createLinkIntent(Context context, Uri uri){
        throwNotInitialized(); return null;
    }

    /**
     * Only the request queue is configured here: base URL, credentials and fallback intent stay
     * null, and custom tabs stay enabled until the implementation's setters change them. A null
     * queue makes the implementation create its own Volley queue, and a second call throws from
     * build.
     */
    public void initialize(Context context, RequestQueue requestQueue) {
        new Configuration(context)
                .setRequestQueue(requestQueue)
                .build();
    }

    boolean isDeepLinkSupported() {
        throwNotInitialized(); return false;
    }

    boolean isStaging() {
        throwNotInitialized(); return false;
    }

    void registerAuthReceiver(BroadcastReceiver receiver) {
        throwNotInitialized();
    }

    public void setBaseUrl(String baseUrl) {
        throwNotInitialized();
    }

    @Deprecated
    public void setCustomTabsEnabled(boolean enabled) {
        throwNotInitialized();
    }

    @Deprecated
    public void setLegacyFlag(boolean flag) {
        throwNotInitialized();
    }

    public void setOtbCredentials(String appId, String appKey) {
        throwNotInitialized();
    }

    public void setAccessToken(String accessToken) {
        throwNotInitialized();
    }

    public void setFallbackIntent(Intent intent) {
        throwNotInitialized();
    }

    void notifyOtbResult(boolean resultOk) {
        throwNotInitialized();
    }

    void unregisterAuthReceiver() {
        throwNotInitialized();
    }

    /**
     * {@link RPCListener#onResult(boolean)} を検知することでバーコードの処理完了を検知できる
     * <br>
     *
     */
    public AsyncTask openBarcode(Activity activity, String userId, String accessToken, RPCListener listener, boolean startForResult) {
        throwNotInitialized(); return null;
    }

    /**
     * Holds the settings that the RPCManagerImpl constructor reads once. The fields are
     * package-private so that constructor can read them directly.
     */
    public static class Configuration {

        final Context context;
        RequestQueue requestQueue;
        String baseUrl;
        String otbAppId;
        String otbAppKey;
        boolean customTabsEnabled = true;
        Intent fallbackIntent;

        private Configuration(Context context) {
            // Keeps only the application context, so the manager stored in a static field holds on
            // to no activity.
            this.context = context.getApplicationContext();
        }

        /**
         * Checks and replaces instance in one step; once an RPCManagerImpl is installed, any
         * further build throws.
         */
        private synchronized RPCManager build() {
            if (RPCManager.instance instanceof RPCManagerImpl) {
                throw new IllegalStateException("RPCManager already initialized!");
            }
            RPCManager.instance = new RPCManagerImpl(this);
            return RPCManager.instance;
        }

        public Configuration setRequestQueue(RequestQueue queue) {
            this.requestQueue = queue;
            return this;
        }
    }
}
