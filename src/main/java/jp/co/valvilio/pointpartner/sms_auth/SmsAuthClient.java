/*
 * Holds the immutable connection settings for the SMS auth API: domain, credentials, device ID and
 * version. These values are set once through a Builder. Its factory methods create the three
 * request types, each receiving this client so the request can read those settings. A DAO calls
 * these factories and queues the resulting requests.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;

class SmsAuthClient {
    private final String domain;
    private final String clientSecret;
    private final String appId;
    private final String appKey;
    private final String deviceId;
    private final int version;

    String getDomain() {
        return domain;
    }

    String getDeviceId() {
        return deviceId;
    }

    String getClientSecret() {
        return clientSecret;
    }

    String getAppId() {
        return appId;
    }

    String getAppKey() {
        return appKey;
    }

    int getVersion() {
        return version;
    }

    static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each factory passes this client into the new request along with the listeners. The code and
     * PIN variants also pass the user's input.
     */
    BaseRequest createCheckStatusRequest(Response.Listener<SmsAuthDto> listener, Response.ErrorListener errorListener) {
        return new SmsAuthCheckStatusRequest(this, listener, errorListener);
    }

    BaseRequest createRequestCodeRequest(Response.Listener<SmsAuthDto> listener, Response.ErrorListener errorListener, String phone) {
        return new SmsAuthRequestCodeRequest(this, listener, errorListener, phone);
    }

    BaseRequest createVerifyCodeRequest(Response.Listener<SmsAuthDto> listener, Response.ErrorListener errorListener, String pin) {
        return new SmsAuthVerifyCodeRequest(this, listener, errorListener, pin);
    }

    /**
     * Instances come only from Builder.build, which checks the required fields first. The values
     * are then copied into final fields and never change.
     */
    private SmsAuthClient(Builder builder) {
        domain = builder.domain;
        clientSecret = builder.clientSecret;
        appId = builder.appId;
        version = builder.version;
        appKey = builder.appKey;
        deviceId = builder.deviceId;
    }

    /**
     * Collects settings through chained setters, each returning the same builder, until build is
     * called.
     */
    static class Builder {
        private String domain = null;
        private String clientSecret = null;
        private String appId = null;
        private String appKey = null;
        private String deviceId;
        private int version;

        Builder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        /**
         * Throws IllegalArgumentException for the first missing value, checked in the order
         * domain, app ID, app key, device ID. Client secret may stay null, and version stays 0
         * unless setVersion was called.
         */
        SmsAuthClient build() {
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }

            if (appId == null) {
                throw new IllegalArgumentException("App ID not set");
            }

            if (appKey == null) {
                throw new IllegalArgumentException("App Key not set");
            }

            if (deviceId == null) {
                throw new IllegalArgumentException("Device ID not set");
            }

            return new SmsAuthClient(this);
        }

        Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        private Builder() {}
    }
}
