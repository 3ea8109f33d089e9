package jp.co.valvilio.pointpartner.barcode.api.io;

import android.content.Context;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.barcode.api.model.UserInfo;

/**
 * Provides a client for making requests related to barcodes.
 *
 * <p>
 * Results are delivered to a {@link com.android.volley.Response.Listener}, errors to a
 * {@link com.android.volley.Response.ErrorListener}.
 */
public class BarcodeClient {

    final static String PATH_GET_BARCODE = "engine/api/PointPartner/OneTimeBarcode/20170515";
    final static String PATH_GET_COMPATIBILITY = "engine/api/PointPartner/CompatibilityCheck/20150525";
    final static String PATH_GET_MAIL_MAGAZINE = "engine/api/PointPartner/MailMagazinePermission/20140701";
    final static String PATH_GET_MEMBER_INFO = "engine/api/MemberInformation/GetUserInfoSafe/20170926";

    /**
     * All fields are copied once from the builder and never change afterwards, so one client can
     * back any number of requests.
     */
    private final String mAppId;
    private final int mAppVersion;
    private final String mAppKey;
    private final String mClientType;
    private final String mAppInstallationId;
    private final String mDomain;
    private final String mAccessToken;
    private final boolean mStaging;

    /**
     * Creates a builder for a BarcodeClient.
     *
     * @return a Barcode client builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * These getters are package-private, so only classes in this package can read the credentials.
     */
    String getAccessToken() {
        return mAccessToken;
    }

    String getAppId() {
        return mAppId;
    }

    String getAppInstallationId() {
        return mAppInstallationId;
    }

    String getAppKey() {
        return mAppKey;
    }

    int getAppVersion() {
        return mAppVersion;
    }

    /**
     * Returns a request that can be used to obtain a barcode.
     *
     * @param barcodeListener Barcode value is returned in
     *                        {@link com.android.volley.Response.Listener#onResponse(Object)}
     * @param errorListener   Error is returned in the error listener
     * @return Request to get barcode
     */
    public BaseRequest getBarcodeNumber(Response.Listener<OTBNumberInfo> barcodeListener, Response.ErrorListener errorListener) {
        // Each call builds a new request from this client's settings. Body values such as the
        // client clock are taken at this point.
        return new BarcodeRequest(this, barcodeListener, errorListener);
    }

    String getClientType() {
        return mClientType;
    }

    /**
     * Returns a request that can be used to validate barcode compatibility to device.
     *
     * @param context             Context used to read device information
     * @param compatibilityResult Result is returned in
     *                            {@link com.android.volley.Response.Listener#onResponse(Object)}
     * @param errorListener       Error is returned in the error listener
     * @return Request to validate barcode compatibility
     */
    public BaseRequest getCompatibility(Context context, final Response.Listener<CompatibilityResponse> compatibilityResult, final Response.ErrorListener errorListener) {
        // Carrier, clock and display details are read from the context during this call, not when
        // the request is sent.
        return new CompatibilityRequest.Builder(context).build(this, compatibilityResult, errorListener);
    }


    String getDomain() {
        return mDomain;
    }

    /**
     * Returns a request to check member subscriptions to mail magazines.
     *
     * @param magazineRespListener Result is returned in {@link com.android.volley.Response.Listener#onResponse(Object)}
     * @param errorListener        Error is returned in the error listener
     * @return Request to check member mail magazine subscriptions
     */
    public BaseRequest getMailMagazine(Response.Listener<MailMagazineResponse> magazineRespListener, Response.ErrorListener errorListener) {
        return new MailMagazineRequest(this, magazineRespListener, errorListener);
    }

    /**
     * Returns a request for getting member information.
     *
     * @param userInfoListener Result is returned in {@link com.android.volley.Response.Listener#onResponse(Object)}
     * @param errorListener    Error is returned in the error listener
     * @return Request for getting member information
     */
    public BaseRequest<UserInfo> getMemberInfo(Response.Listener<UserInfo> userInfoListener, Response.ErrorListener errorListener) {
        return new GetMemberInfoRequest(this, userInfoListener, errorListener);
    }

    /**
     * Of the requests here, only the compatibility check uses this flag, sending it as isTest.
     */
    boolean getStaging() {
        return mStaging;
    }

    /**
     * {@code BarcodeClient} builder
     */
    public static class Builder {
        /**
         * Defaults are staging false, app version 0 and null strings. build() checks only the
         * domain, app ID and app key.
         */
        private boolean mStaging = false;
        private String mDomain = null;
        private String mAccessToken = null;
        private String mAppId = null;
        private int mAppVersion;
        private String mAppKey = null;
        private String mClientType = null;
        private String mAppInstallationId = null;

        /**
         * Sets the OAuth2 access token sent with each request.
         *
         * @param accessToken OAuth2.0 access token
         * @return Builder for chaining
         */
        public Builder accessToken(String accessToken) {
            // build() does not check this. If it stays null, the compatibility body omits the
            // token and the Authorization header carries the text null.
            mAccessToken = accessToken;
            return this;
        }

        /**
         * Required. Sets the API identifier of the app.
         *
         * @param appId App ID
         * @return Builder for chaining
         */
        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        /**
         * Sets the app installation ID.
         *
         * @param appInstallationId App installation ID
         * @return Builder for chaining
         */
        public Builder appInstallationId(String appInstallationId) {
            mAppInstallationId = appInstallationId;
            return this;
        }

        /**
         * Required. Sets an app key that authorizes API access.
         *
         * @param appKey App key
         * @return Builder for chaining
         */
        public Builder appKey(String appKey) {
            mAppKey = appKey;
            return this;
        }

        /**
         * Sets the current version number of the app.
         *
         * @param appVersion App version
         * @return Builder for chaining
         */
        public Builder appVersion(int appVersion) {
            // This is optional and stays 0 if never set. A value of 0 is then sent as app-ver and
            // appVer.
            mAppVersion = appVersion;
            return this;
        }

        /**
         * Builds the {@code BarcodeClient}.
         *
         * @return Barcode client
         */
        public BarcodeClient build() {
            //Domain must be set
            if (mDomain == null) {
                throw new IllegalArgumentException("Domain not set");
            }

            //App ID must be set
            if (mAppId == null) {
                throw new IllegalArgumentException("App ID not set");
            }

            //App Key must be set
            if (mAppKey == null) {
                throw new IllegalArgumentException("App Key not set");
            }

            // The checks above reject only null. Empty strings pass, and the access token, client
            // type and installation ID may remain null.
            return new BarcodeClient(this);
        }

        /**
         * Sets the client type.
         *
         * @param clientType Client type
         * @return Builder for chaining
         */
        public Builder clientType(String clientType) {
            mClientType = clientType;
            return this;
        }

        /**
         * Required. Sets the API domain.
         *
         * @param domain Domain
         * @return Builder for chaining
         */
        public Builder domain(String domain) {
            mDomain = domain;
            return this;
        }

        /**
         * Sets staging.
         *
         * @param staging true for staging environment
         * @return Builder for chaining
         */
        public Builder staging(boolean staging) {
            mStaging = staging;
            return this;
        }

        /**
         * The constructor is private, so builders come only from builder().
         */
        private Builder() {
        }
    }

    /**
     * Fields are read directly from the builder. Later setter calls on that builder do not change
     * this client.
     */
    private BarcodeClient(Builder builder) {
        mStaging = builder.mStaging;
        mDomain = builder.mDomain;
        mAccessToken = builder.mAccessToken;
        mAppId = builder.mAppId;
        mAppVersion = builder.mAppVersion;
        mAppKey = builder.mAppKey;
        mClientType = builder.mClientType;
        mAppInstallationId = builder.mAppInstallationId;
    }

}
