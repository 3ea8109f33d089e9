/*
 * Holds a domain, a mall id and an access token fixed at build time, and creates requests from
 * them. getName builds a GetNameRequest, which copies the domain and token when it is constructed.
 * Instances come only from Builder, whose build rejects a missing domain or mall id.
 */
package jp.co.valvilio.api.rae.globalmemberinformation;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.rae.globalmemberinformation.model.GetNameResult;

@Deprecated
public class GlobalMemberInformationClient {

    public static Builder builder() {
        return new Builder();
    }

    private final String domain;
    private final String mallId;
    private String accessToken;

    String getAccessToken() {
        return accessToken;
    }

    String getDomain() {
        return domain;
    }


    public BaseRequest<GetNameResult> getName(Response.Listener<GetNameResult> listener, Response.ErrorListener errorListener) {
        return new GetNameRequest(this, listener, errorListener);
    }

    private GlobalMemberInformationClient(Builder builder) {
        this.domain = builder.domain;
        this.mallId = builder.mallId;
        this.accessToken = builder.accessToken;
    }

    @Deprecated
    public static class Builder {

        private String domain = "https://members.example";
        private String mallId = null;
        private String accessToken = null;

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public GlobalMemberInformationClient build() {
            // Only reachable after setDomain(null), because domain starts with a default value.
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            // mallId starts null, so every builder needs setMallId with a non-null value before
            // build succeeds.
            if (mallId == null) {
                throw new IllegalArgumentException("Mall-Id not set");
            }
            return new GlobalMemberInformationClient(this);
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setMallId(String mallId) {
            this.mallId = mallId;
            return this;
        }

        /**
         * The private constructor forces callers to go through
         * GlobalMemberInformationClient.builder().
         */
        private Builder() {

        }

    }

}
