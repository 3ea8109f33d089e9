/*
 * Holds the API domain, an access token and a staging flag set through Builder, and builds the
 * SDK's requests. Point requests use this client's domain and token. Banner and campaign requests
 * use a fixed URL or the stagingstub classes, depending on the staging flag. The methods only
 * construct requests; the caller still has to send them.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.stagingstub.TTBannerRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.stagingstub.TTCampaignRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetLimitedTimePointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;

public class RPCSDKClient {

    private String token;
    private final String domain;
    private final boolean staging;

    public static Builder newBuilder() {
        return new Builder();
    }

    String getToken() {
        return token;
    }

    public BaseRequest getBanners(Response.Listener<BannerListResponse> listener, Response.ErrorListener errorListener) {
        if (! isStaging()) {
            return new BannerListRequest.Builder().build(this, listener, errorListener);
        } else {
            return new TTBannerRequest.Builder().create(this, listener, errorListener);
        }
    }

    public BaseRequest getCampaigns(Response.Listener<RPCServiceCampaignResponse> listener, Response.ErrorListener errorListener) {
        if (! isStaging()) {
            return new RPCServiceCampaignRequest.Builder().build(this, listener, errorListener);
        } else {
            return new TTCampaignRequest.Builder().create(this, listener, errorListener);
        }
    }

    String getDomain() {
        return domain;
    }

    /**
     * Each call creates a new request; the request constructor reads this client's domain and
     * token at that moment.
     */
    public BaseRequest<GetLimitedTimePointResult> getLimitedTimePoint(Response.Listener<GetLimitedTimePointResult> listener, Response.ErrorListener errorListener) {
        return new GetLimitedTimePointRequest(this, listener, errorListener);
    }

    public BaseRequest<GetPointResult> getPoints(Response.Listener<GetPointResult> listener, Response.ErrorListener errorListener) {
        return new GetPointRequest(this, listener, errorListener);
    }

    boolean isStaging() {
        return  staging;
    }

    private RPCSDKClient(Builder builder) {
        domain = builder.domain;
        token = builder.token;
        staging = builder.staging;
    }

    public static class Builder {

        /**
         * Defaults are the public API host, no token and non-staging mode, so build() works
         * without any setter calls.
         */
        private String domain = "https://api.points.example";
        private String token = null;
        private boolean staging = false;

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public RPCSDKClient build() {
            // Only an explicit setDomain(null) reaches this check, since domain starts with a
            // default.
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            return new RPCSDKClient(this);
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setStaging(boolean staging) {
            this.staging = staging;
            return this;
        }

        /**
         * Private, so builders come only from newBuilder().
         */
        private Builder() {
        }
    }
}
