/*
 * The working manager installed by RPCManager.Configuration.build. It owns one Volley request
 * queue with an image loader on it and creates a new API client for each request from the current
 * base URL and access token. It also passes the base URL, credentials and access token on to the
 * barcode and SMS-auth managers. openBarcode checks its input, stores the result listener and user
 * data, and starts RPCInitActivity, whose final result comes back through notifyOtbResult. Staging
 * versus production is derived from the base URL each time it is asked.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthManager;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.RPCSDKClient;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetLimitedTimePointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.tracker.RPCTracker;
import jp.co.valvilio.sdtd.pointcard.sdk.utility.RPCListener;
import jp.co.valvilio.travel.andro.common.volley.MemoryImageCache;

class RPCManagerImpl extends RPCManager {

    private final Context context;
    /**
     * addRequest and the image loader share this queue, so cancelAll with a tag reaches any tagged
     * request added through addRequest.
     */
    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private String baseUrl;
    private String otbAppId;
    private String otbAppKey;
    private boolean customTabsEnabled;
    private BroadcastReceiver receiver;
    private Intent fallbackIntent;

    /**
     * Listener from the latest openBarcode call; it is cleared after one notification.
     */
    private RPCListener listener;
    private String accessToken;
    private boolean deepLinkSupported;

    /**
     * Falls back to a new Volley queue when none was configured, and builds the image loader only
     * after the queue is settled.
     */
    RPCManagerImpl(Configuration configuration) {
        context = configuration.context;
        requestQueue = configuration.requestQueue != null
                ? configuration.requestQueue
                : Volley.newRequestQueue(context);
        baseUrl = configuration.baseUrl;
        otbAppId = configuration.otbAppId;
        otbAppKey = configuration.otbAppKey;
        fallbackIntent = configuration.fallbackIntent;
        customTabsEnabled = configuration.customTabsEnabled;
        imageLoader = new ImageLoader(requestQueue, new MemoryImageCache());
    }

    /** Whether the url is a staging environment or not. */
    private static boolean isStagingUrl(String url) {
        return "https://stg.service.example/engine/api/".equals(url)
                || "https://stg.app.example/engine/api/".equals(url);
    }

    /**
     * A new client is built for each call, so changes from setBaseUrl or setAccessToken apply from
     * the next request on.
     */
    private RPCSDKClient createClient(String accessToken) {
        return RPCSDKClient.newBuilder().setDomain(baseUrl).setToken(accessToken).setStaging(isStagingUrl(baseUrl)).build();
    }

    /**
     * Does nothing until app id, app key and base URL are all set. setBaseUrl and
     * setOtbCredentials each call it, so whichever arrives last triggers it, and every later call
     * applies the configuration to both managers again.
     */
    protected void applyConfiguration() {
        if (otbAppId == null || otbAppKey == null || baseUrl == null) {
            return;
        }
        BarcodeManager.Configuration configuration = BarcodeManager.configure(context);
        configuration.setStaging(isStagingUrl(baseUrl));
        configuration.setDomain(baseUrl);
        configuration.setRequestQueue(requestQueue);
        configuration.setAppCredentials(otbAppId, otbAppKey);
        configuration.apply();

        SmsAuthManager.Configuration smsConfiguration = SmsAuthManager.newConfiguration(context);
        // Set otb app credentials
        smsConfiguration.setClientCredentials(otbAppId, otbAppKey);
        // The base URL is also used as the SMS-auth service id.
        smsConfiguration.setServiceId(baseUrl);
        // Set volley request queue
        smsConfiguration.setRequestQueue(requestQueue);
        // Set SMS auth notice url
        smsConfiguration.setNoticeUrl("https://pointcard.example/info/app02_notice/?scid=wi_rpc_app02_notice_rs");
        smsConfiguration.enableDebugMode();
        smsConfiguration.apply();
    }

    /**
     * Stores the MD5 hex of the user id, which prefixes every per-user preference key, then clears
     * the barcode cache under that hash.
     */
    public void saveHashedUsername(String rawUserName) {
        String hashedUserId = RPCUtils.md5Hex(rawUserName);
        RPCPreferenceUtils.setHashedUsername(context, hashedUserId);

        BarcodeManager.instance.clearCache(hashedUserId);
    }

    @Override
    void addRequest(Request request) {
        requestQueue.add(request);
    }

    @Override
    public void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }

    @Override
    Request getBanners(Response.Listener<BannerListResponse> listener, Response.ErrorListener errorListener) {
        return createClient(accessToken).getBanners(listener, errorListener);
    }

    @Override
    Request getCampaigns(Response.Listener<RPCServiceCampaignResponse> listener, Response.ErrorListener errorListener) {
        return createClient(accessToken).getCampaigns(listener, errorListener);
    }

    @Override
    Request<GetLimitedTimePointResult> getLimitedTimePoints(Response.Listener<GetLimitedTimePointResult> listener, Response.ErrorListener errorListener) {
        return createClient(accessToken).getLimitedTimePoint(listener, errorListener);
    }

    @Override
    Request<GetPointResult> getPoints(Response.Listener<GetPointResult> listener, Response.ErrorListener errorListener) {
        return createClient(accessToken).getPoints(listener, errorListener);
    }

    @Override
    ImageLoader getImageLoader() {
        return imageLoader;
    }

    @Override
    boolean isAppUrlEnabled() {
        // Returns false on a staging URL even when custom tabs are enabled.
        return customTabsEnabled && !isStagingUrl(baseUrl);
    }

    @Override
    String getAccessToken() {
        return accessToken;
    }

    @Override
    RPCTracker createTracker(Context context) {
        return new RPCTracker(context);
    }

    /**
     * An https link on API levels above 18 opens in a copy of the fallback intent with the URI
     * set, or in WebViewActivity when no fallback is set. Any other scheme, or an older device,
     * gets a plain ACTION_VIEW; for example an http link takes that branch. Copying leaves the
     * stored fallback intent unchanged.
     */
    @Override
    Intent createLinkIntent(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2
                && "https".equals(uri.getScheme())) {
            if (fallbackIntent != null) {
                return new Intent(fallbackIntent).setData(uri);
            } else {
                return new Intent(context, WebViewActivity.class).setData(uri);
            }
        } else {
            return new Intent(Intent.ACTION_VIEW, uri);
        }
    }

    @Override
    boolean isDeepLinkSupported() {
        // Requires an API level above 17 as well as the flag.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1
                && deepLinkSupported;
    }

    @Override
    boolean isStaging() {
        return isStagingUrl(baseUrl);
    }

    @Override
    void registerAuthReceiver(BroadcastReceiver receiver) {
        // Only the most recently registered receiver is kept for unregisterAuthReceiver to remove.
        this.receiver = receiver;
        IntentFilter filter = new IntentFilter("rakuten.intent.action.AUTHENTICATION_COMPLETE");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    @Override
    @Deprecated
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        applyConfiguration();
    }

    @Override
    @Deprecated
    public void setOtbCredentials(String appId, String appKey) {
        this.otbAppId = appId;
        this.otbAppKey = appKey;
        applyConfiguration();
    }

    @Override
    @Deprecated
    public void setCustomTabsEnabled(boolean enabled) {
        this.customTabsEnabled = enabled;
    }

    /**
     * The same token is also set on the barcode manager and passed to SMS auth as its user id.
     */
    @Override
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        BarcodeManager.instance.setAccessToken(accessToken);
        SmsAuthManager.instance.setUserId(accessToken);
    }

    @Override
    public void setFallbackIntent(Intent fallbackIntent) {
        this.fallbackIntent = fallbackIntent;
    }

    @Override
    @Deprecated
    void notifyOtbResult(boolean resultOk) {
        if (listener != null) {
            listener.onResult(resultOk);
            listener = null;
        }
    }

    @Override
    void unregisterAuthReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Returns at once from its background step; openBarcode hands it back as its AsyncTask result.
     */
    private static class ValidateAndOpenBarcodeTask extends AsyncTask<Void,Void,Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }

    @Override
    public AsyncTask openBarcode(Activity activity, String userId, String accessToken, RPCListener listener, boolean startForResult) {
        if (activity == null) throw new IllegalArgumentException("Instance of Activity cannot be null");
        if (TextUtils.isEmpty(otbAppId) || TextUtils.isEmpty(otbAppKey))
            throw new IllegalStateException("OTB AppId or AppKey must not be null or blank. Please set using RPCManager.INSTANCE.setOTBConstants()");
        if (TextUtils.isEmpty(userId))
            throw new IllegalArgumentException("userID must not be null or blank");
        if (TextUtils.isEmpty(accessToken))
            throw new IllegalArgumentException("accessToken must not be null or blank");

        this.listener = listener;

        // The hash must be saved before RPCInitActivity starts, because its preference reads throw
        // an IllegalStateException while no hash is stored.
        saveHashedUsername(userId);
        // this will set the access token in BarcodeManager and SmsAuthManager instances
        setAccessToken(accessToken);

        Intent intent = new Intent(activity, RPCInitActivity.class);
        activity.startActivity(intent);
        return new ValidateAndOpenBarcodeTask().execute();
    }

    @Override
    @Deprecated
    public void setLegacyFlag(boolean flag) {
    }
}
