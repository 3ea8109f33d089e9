/*
 * Concrete manager created by Configuration.apply(). It copies the configured values into final
 * fields and fills in defaults for a missing request queue, notice URL, help URL and tracker. Its
 * DAO is either the configured one or a fresh Volley-backed DAO built from an SmsAuthClient each
 * time it is requested, so the user id set through setUserId is read at request time.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import jp.co.valvilio.pointpartner.sms_auth.tracker.SmsAuthTracker;
import jp.co.valvilio.pointpartner.sms_auth.tracker.SmsAuthTrackerImpl;

/**
 * The implementation of {@link SmsAuthManager} built from a {@link SmsAuthManager.Configuration}.
 */
class SmsAuthManagerImpl extends SmsAuthManager {
    private final boolean enabled;
    @NonNull
    private final RequestQueue requestQueue;
    @NonNull
    private final SmsAuthTracker tracker;
    @NonNull
    private final String noticeUrl;
    @NonNull
    private final String helpUrl;
    @Nullable
    private final ISmsAuthDao dao;
    private final String clientId, clientSecret, serviceId;
    private final String appVersion;
    /**
     * Always 0; passed to the client builder as its version.
     */
    private final int appFlags = 0;

    // will be 'null' if not defined yet
    @Nullable
    private String userId;

    SmsAuthManagerImpl(@NonNull final Configuration config) {
        // Without a configured queue, a new Volley queue is created on the application context.
        requestQueue = config.requestQueue != null ? config.requestQueue : Volley.newRequestQueue(config.context);
        clientId = config.serviceId;
        clientSecret = config.clientId;
        serviceId = config.clientSecret;
        // Holds the value of SmsUtils.getDeviceId, which is later given to the client builder as
        // the device id.
        appVersion = SmsUtils.getDeviceId(config.context);
        enabled = config.enabled;
        noticeUrl = config.noticeUrl != null ? config.noticeUrl : "https://pointcard.example/info/app_notice/?scid=wi_rpc_app01_notice_rs";
        helpUrl = config.helpUrl != null ? config.helpUrl : "https://pointcard.example/link/help/detail/000012345?scid=wi_rpc_app_sms_help_allapp";
        tracker = config.tracker != null ? config.tracker : new SmsAuthTrackerImpl(config.context);
        dao = config.dao;
    }

    @NonNull
    private SmsAuthClient buildClient() {
        final SmsAuthClient.Builder builder = SmsAuthClient.newBuilder();
        builder.setDomain(clientId);
        builder.setClientSecret(userId);
        builder.setAppId(clientSecret);
        builder.setAppKey(serviceId);
        builder.setVersion(appFlags);
        builder.setDeviceId(appVersion);
        return builder.build();
    }

    @Override
    public void requestDao(@NonNull final ISmsAuthDao.ISmsAuthDaoCallback callback) {
        getDao().checkStatus(callback);
    }

    @Override
    @NonNull
    String getNoticeUrl() {
        return noticeUrl;
    }

    @NonNull
    @Override
    String getHelpUrl() {
        return helpUrl;
    }

    @Override
    @NonNull
    ISmsAuthDao getDao() {
        // When no DAO was configured, each call creates a new client and DAO, so a later setUserId
        // takes effect on the next requestDao call.
        return dao != null ? dao : new SmsAuthDaoVolleyRAEImpl(buildClient(), requestQueue);
    }

    @Override
    @NonNull
    SmsAuthTracker getTracker() {
        return tracker;
    }

    @Override
    boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setUserId(@NonNull final String userId) {
        this.userId = userId;
    }
}
